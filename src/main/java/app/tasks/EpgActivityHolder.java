/*
 * Carries a CatchUpEpgActivity reference, which ActivityTask hands to the date list adapter.
 */
package app.tasks;

import com.selrotra.br.activity.catchup.CatchUpEpgActivity;

public final class EpgActivityHolder {
    public final CatchUpEpgActivity activity;

    public EpgActivityHolder(CatchUpEpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
