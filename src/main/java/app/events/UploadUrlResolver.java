/*
 * Works out where an app's data is uploaded. resolveUploadTarget gives the default upload URL with
 * type 1 unless a global flag and the app's feature are on, the app is in the rollout or has a
 * preview set, and its manifest config supplies an upload URL, which then gives type 3 with
 * optional headers. buildAppUploadUrl makes the default URL, adding an app subdomain when one is
 * stored, and buildConfigUrl builds a separate config URL.
 */
package app.events;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.x4_2;

import java.util.HashMap;

public final class UploadUrlResolver extends AppComponent {

    public UploadUrlResolver(AppRuntime appContext) {
        super(appContext);
    }

    public static String buildConfigUrl(AppRecord record) {
        Uri.Builder builder = new Uri.Builder();
        String appId = record.getAppName();
        // Falls back to the package name when the app name is null or empty.
        if (TextUtils.isEmpty(appId)) {
            appId = record.getPackageName();
        }
        builder.scheme((String) Flags.uploadScheme.get(null))
               .encodedAuthority((String) Flags.uploadAuthority.get(null))
               .path("config/app/" + appId)
               .appendQueryParameter("platform", "android")
               .appendQueryParameter("gmp_version", "102001")
               .appendQueryParameter("runtime_version", "0");
        return builder.build().toString();
    }

    /**
     * Every path that does not reach a configured upload URL ends with the default target.
     */
    public final UploadTarget resolveUploadTarget(final String appId) {
        x4_2.a();
        ConfigReader config = context.config;
        if (config.isFlagEnabled(null, Flags.sgtmFlag)) {
            getEventBuilder();
            if (EventMeasurement.isSgtmFeatureEnabled(appId)) {
                getLogger().info.log("sgtm feature flag enabled.");
                AppRecord appRecord = getDatabase().getAppRecord(appId);
                // An app with no record gets the default URL.
                if (appRecord == null) {
                    return new UploadTarget(buildAppUploadUrl(appId), 1);
                }

                final String clientId = appRecord.getClientId();
                com.google.android.gms.internal.measurement.O0_2 bundleEndpointAndroidConfig = getMetadataStore().getAppMetadata(appId);
                AppRecord schemeChange;
                // Stays on the default URL unless the rollout covers this client or a preview is set
                if (bundleEndpointAndroidConfig == null || (schemeChange = getDatabase().getAppRecord(appId)) == null
                        || (!bundleEndpointAndroidConfig.I() || bundleEndpointAndroidConfig.y().p() != 100)
                        && !getEventBuilder().isPreviewEnabled(appId, schemeChange.getPreviewHeader())
                        && (TextUtils.isEmpty(clientId) || Math.abs(clientId.hashCode() % 100) >= bundleEndpointAndroidConfig.y().p())) {
                    return new UploadTarget(buildAppUploadUrl(appId), 1);
                }

                // A manifest without sgtm, a missing or unset config, or an empty upload URL falls
                // through to the default target at the end.
                if (appRecord.isSgtmEnabledInManifest()) {
                    getLogger().info.log("sgtm upload enabled in manifest.");
                    com.google.android.gms.internal.measurement.O0_2 manifestConfig = getMetadataStore().getAppMetadata(appRecord.getManifestAppId());
                    if (manifestConfig != null && manifestConfig.I()) {
                        String uploadUrl = manifestConfig.y().s();
                        if (!TextUtils.isEmpty(uploadUrl)) {
                            String uploadServerInfo = manifestConfig.y().r();
                            getLogger().info.log(uploadUrl, TextUtils.isEmpty(uploadServerInfo) ? "Y" : "N", "sgtm configured with upload_url, server_info");

                            // Without server info the configured URL is returned with no headers.
                            if (TextUtils.isEmpty(uploadServerInfo)) {
                                return new UploadTarget(uploadUrl, 3);
                            }
                            final HashMap<String, String> headers = new HashMap<String, String>();
                            headers.put("x-sgtm-server-info", uploadServerInfo);
                            // The preview header is only sent together with server info.
                            if (!TextUtils.isEmpty(appRecord.getPreviewHeader())) {
                                headers.put("x-gtm-server-preview", appRecord.getPreviewHeader());
                            }
                            UploadTarget target = new UploadTarget();
                            target.url = uploadUrl;
                            target.headers = headers;
                            target.type = 3;
                            return target;
                        }
                    }
                }
            }
        }
        return new UploadTarget(buildAppUploadUrl(appId), 1);
    }

    public final String buildAppUploadUrl(String appId) {
        // A non-empty subdomain is put in front of the base URL's authority, keeping scheme and
        // path: subdomain app1 and authority upload.host give app1.upload.host.
        String subdomain = getMetadataStore().getAppSubdomain(appId);
        if (!TextUtils.isEmpty(subdomain)) {
            Uri baseUri = Uri.parse((String) Flags.uploadBaseUrl.get(null));
            Uri.Builder builder = baseUri.buildUpon();
            builder.authority(subdomain + "." + baseUri.getAuthority());
            return builder.build().toString();
        }
        return (String) Flags.uploadBaseUrl.get(null);
    }
}
