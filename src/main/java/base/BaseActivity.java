package base;

import android.os.Bundle;

/**
 * An activity whose layout is given by getLayoutResId(); onCreate sets it as the content view.
 */
public abstract class BaseActivity extends BaseDetailsActivity {

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
