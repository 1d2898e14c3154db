/*
 * Handles clicks on the network speed screen. Kind 0 finishes the activity. Any other kind hides
 * the download speed layout, shows the loader and schedules exo_datasource.DelayedAction with code
 * 9.
 */
package app.handlers;

import android.os.Handler;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.NetworkSpeedActivity;

public final class NetworkSpeedClickListener implements View.OnClickListener {

    public final NetworkSpeedActivity activity;
    public final int kind;

    public NetworkSpeedClickListener(NetworkSpeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind){
            default:
                this.activity.findViewById(R.id.downloadSpeedLayout).setVisibility(View.GONE);
                this.activity.findViewById(R.id.loaderLayout).setVisibility(View.VISIBLE);
                // The no-argument Handler binds to the looper of the thread running onClick, so
                // the action runs on that same thread 500 ms later.
                new Handler().postDelayed(new exo_datasource.DelayedAction(9, this.activity), 500);
                 break;
            case 0:
                 this.activity.finish();
        }
    }
}
