// Stand-in for a play-services-measurement internal (Firebase Analytics): one stored app record.
package app.events;

public class AppRecord {

    public String getAppName() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getClientId() {
        return null;
    }

    public String getPreviewHeader() {
        return null;
    }

    public boolean isSgtmEnabledInManifest() {
        return false;
    }

    public String getManifestAppId() {
        return null;
    }
}
