// Stand-in for a play-services-measurement internal (shrunk name: O0_2): an app's sgtm upload config.
package com.google.android.gms.internal.measurement;

public class O0_2 {

    public boolean I() {
        return false;
    }

    public UploadConfig y() {
        return new UploadConfig();
    }

    /** p rollout percent, s upload URL, r server info. */
    public static class UploadConfig {

        public int p() {
            return 0;
        }

        public String s() {
            return null;
        }

        public String r() {
            return null;
        }
    }
}
