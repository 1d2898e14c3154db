/*
 * Click handler for LiveTvActivity's controls, chosen by mode. Mode 0 closes the activity, mode 1
 * constructs a settings.SettingsHolder with code 1 and a LiveTvCallback in mode 2, and any other
 * mode opens SearchActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.SearchActivity;

public final class LiveTvClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveTvActivity activity;

    public LiveTvClickListener(LiveTvActivity liveTvActivity, int i) {
        this.mode = i;
        this.activity = liveTvActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveTvActivity liveTvActivity;
        switch (this.mode) {
            case 0:
                liveTvActivity = this.activity;
                liveTvActivity.finish();
                return;
            case 1:
                new settings.SettingsHolder(this.activity, 1, new handlers.LiveTvCallback(this.activity, 2));
                return;
            default:
                Intent intent = new Intent(this.activity, SearchActivity.class);
                // SearchActivity is started with "page" set to "Live". This activity is not
                // finished, so it stays beneath the search screen.
                intent.putExtra("page", "Live");
                this.activity.startActivity(intent);
                return;
        }
    }
}
