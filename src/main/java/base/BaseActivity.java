/*
 * Subclasses name their layout through getLayoutResId, and onCreate sets it straight after the
 * parent's onCreate, so a subclass can find its views as soon as super.onCreate returns.
 */
package base;

import android.os.Bundle;

/**
 * An activity whose layout is given by getLayoutResId(); onCreate sets it as the content view.
 */
public abstract class BaseActivity extends BaseDetailsActivity {

    /** Read by the settings screens' listeners as SettingUIActivity.DEFAULT_MODE and the like. */
    public static final int DEFAULT_MODE = 0;

    /**
     * Called inside onCreate, before a subclass's own onCreate code runs, so it should return a
     * constant resource id.
     */
    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
