/*
 * Deferred action for ProvisioningActivity: kind 0 retries provisioning, and any other kind
 * finishes the activity.
 */
package app.handlers;

import com.selrotra.br.activity.ProvisioningActivity;

public final class ProvisioningRunnable implements Runnable {

    public final ProvisioningActivity activity;
    public final int kind;

    public ProvisioningRunnable(ProvisioningActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every nonzero kind, not only 1, closes the screen.
        switch (kind) {
            default:
                activity.finish();
                break;
            case 0:
                activity.attemptProvisioning();
        }
    }
}
