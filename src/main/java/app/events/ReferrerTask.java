/*
 * Runs one of three referrer-related jobs, chosen by mode; what payload0 and payload1 hold depends
 * on that mode. In mode 0 and in any mode other than 0 or 1, the task builds app metadata on the
 * event manager and dispatches a DispatchTask. That task carries the origin, the referrer, the
 * flag and the object from payload1. Mode 1, set by the second constructor, reads campaign
 * parameters from an activity's referrer string and launch Uri. It logs them as _cmp events,
 * records them with the quota tracker and sets the _ldl user property.
 */
package app.events;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferrerTask implements Runnable {
    /**
     * Selects the branch in run, and each branch casts payload0 and payload1 to the types it
     * expects, so a mismatched pair throws ClassCastException when the task runs.
     */
    public final int mode;
    public final Object payload0;
    public final Object payload1;
    public final String origin;
    public final String referrer;
    public final boolean flag;

    public ReferrerTask(Object payload0, Object payload1, String origin, String referrer, boolean flag, int mode) {
        this.mode = mode;
        this.payload1 = payload1;
        this.origin = origin;
        this.referrer = referrer;
        this.flag = flag;
        this.payload0 = payload0;
    }

    @Override
    public final void run() {
        switch (this.mode) {

            case 0: {
                EventManager eventManager = ((MeasurementManager) this.payload0).appContext.eventManager();
                AtomicReference atomicReference = (AtomicReference) this.payload1;

                // The two checks run before metadata is built; the AtomicReference is handed on to
                // the DispatchTask rather than filled in here.
                eventManager.verifyThread();
                eventManager.verifyReady();
                AppMetadata appMetadata = eventManager.buildAppMetadata(false);
                eventManager.dispatch(new DispatchTask(
                        eventManager,
                        atomicReference,
                        this.origin,
                        this.referrer,
                        appMetadata,
                        this.flag
                ));
                return;
            }

            case 1: {
                ActivityLifecycle activityLifecycle = (ActivityLifecycle) this.payload0;
                Uri uri = (Uri) this.payload1;
                String referrerKey = this.referrer;

                // The lifecycle's owner is cast to MeasurementManager, so this branch works only
                // when the lifecycle belongs to one.
                MeasurementManager measurementManager = (MeasurementManager) activityLifecycle.owner;

                // Stays null unless the referrer passes the parameter check and parses; the intent
                // step below reads it to copy a gclid across.
                Bundle referrerBundle = null;
                measurementManager.verifyThread();
                try {
                    ReferrerHandler referrerHandler = measurementManager.referrerHandler();
                    QuotaTracker quotaTracker = measurementManager.quotaTracker;

                    ConfigReader configReader = measurementManager.appContext.config;
                    O3_2.a();
                    // Read once and reused for the gbraid check and the referrer parse; the intent
                    // parse below reads the same flag again.
                    boolean extendedParams = configReader.isEnabled(null, ConfigFlag.extendedCampaignParams);

                    if (!TextUtils.isEmpty(referrerKey)) {
                        // These are plain substring tests, so a name counts wherever it appears,
                        // even inside a value; for example utm_source=news passes, while ref=home
                        // does not.
                        boolean isValidReferrer = referrerKey.contains("gclid");
                        if (!isValidReferrer) {
                            // Only gbraid depends on extendedParams; the other names count
                            // whichever way the flag is set.
                            isValidReferrer = (extendedParams && referrerKey.contains("gbraid"))
                                    || referrerKey.contains("utm_campaign")
                                    || referrerKey.contains("utm_source")
                                    || referrerKey.contains("utm_medium")
                                    || referrerKey.contains("utm_id")
                                    || referrerKey.contains("dclid")
                                    || referrerKey.contains("srsltid")
                                    || referrerKey.contains("sfmc_id");
                        }

                        if (isValidReferrer) {
                            // The referrer is appended as the query of a fixed search URL so its
                            // pairs can be parsed as Uri query parameters.
                            Uri searchUri = Uri.parse("https://google.com/search?".concat(referrerKey));
                            referrerBundle = referrerHandler.parseCampaign(searchUri, extendedParams);
                            if (referrerBundle != null) {
                                // _cis is set to referrer here and to intent on the Uri bundle, so
                                // the two kinds of _cmp event can be told apart.
                                referrerBundle.putString("_cis", "referrer");
                            }
                        } else {
                            referrerHandler.logger().debug
                                    .log("Activity created with data 'referrer' without required params");
                        }
                    }

                    // The intent Uri is handled before the empty-referrer return below, so when
                    // flag is set a launch with no referrer still logs its campaign.
                    if (this.flag) {
                        ReferrerHandler intentHandler = measurementManager.referrerHandler();
                        O3_2.a();
                        Bundle b = intentHandler.parseCampaign(uri, configReader.isEnabled(null, ConfigFlag.extendedCampaignParams));
                        if (b != null) {
                            b.putString("_cis", "intent");
                            // Worked case: if the referrer bundle holds gclid abc and the intent
                            // bundle has no gclid, the intent bundle gains _cer set to gclid=abc.
                            if (!b.containsKey("gclid") && referrerBundle != null && referrerBundle.containsKey("gclid")) {
                                b.putString("_cer", "gclid=" + referrerBundle.getString("gclid"));
                            }

                            // The event is logged first and then recorded with the quota tracker,
                            // both with the same origin and bundle.
                            measurementManager.logEvent(this.origin, "_cmp", b);
                            quotaTracker.record(this.origin, b);
                        }
                    }

                    if (TextUtils.isEmpty(referrerKey)) {
                        return;
                    }

                    measurementManager.logger().debug.logValue(referrerKey, "Activity created with referrer");

                    // With referrerCampaignEvents on, the parsed referrer bundle is logged as its
                    // own _cmp event and _ldl is set with a null value, and the legacy path below
                    // is skipped.
                    if (configReader.isEnabled(null, ConfigFlag.referrerCampaignEvents)) {
                        if (referrerBundle != null) {
                            measurementManager.logEvent(this.origin, "_cmp", referrerBundle);
                            quotaTracker.record(this.origin, referrerBundle);
                        } else {
                            measurementManager.logger().debug.logValue(referrerKey, "Referrer does not contain valid parameters");
                        }

                        measurementManager.setUserProperty("auto", null, "_ldl", true);
                        return;

                    }

                    // The legacy path needs gclid plus one of five utm names, a different set from
                    // the check above: utm_id, dclid, srsltid, sfmc_id and gbraid don't count
                    // here. For example gclid=1&utm_term=k passes and stores the whole string as
                    // _ldl.
                    boolean hasGclid = referrerKey.contains("gclid");
                    if (hasGclid && (
                            referrerKey.contains("utm_campaign")
                            || referrerKey.contains("utm_source")
                            || referrerKey.contains("utm_medium")
                            || referrerKey.contains("utm_term")
                            || referrerKey.contains("utm_content")
                            )) {
                        if (!TextUtils.isEmpty(referrerKey)) {
                            measurementManager.setUserProperty("auto", referrerKey, "_ldl", true);
                        }
                    } else {
                        measurementManager.logger().debug.log(
                                "Activity created with data 'referrer' without required params"
                        );
                    }
                } catch (RuntimeException e) {
                    // Any RuntimeException from parsing or logging ends this branch with an error
                    // log instead of leaving run; steps finished before the throw are not undone.
                    measurementManager.logger().error.logValue(e, "Throwable caught in handleReferrerForOnActivityCreated");
                }
                return;
            }

            default: {
                // Every mode other than 0 and 1 lands here; it does the same as mode 0 except for
                // where the event manager and payload1 come from.
                EventManager eventManagerImpl = ((AppMeasurementDynamiteService) this.payload0).B.eventManager();
                T_2 receiver = (T_2) this.payload1;

                eventManagerImpl.verifyThread();
                eventManagerImpl.verifyReady();
                AppMetadata metadata = eventManagerImpl.buildAppMetadata(false);
                eventManagerImpl.dispatch(new DispatchTask(
                        eventManagerImpl,
                        this.origin,
                        this.referrer,
                        metadata,
                        this.flag,
                        receiver
                ));
            }
        }
    }

    /**
     * Sets mode 1, the only branch that reads a Uri; if the referrer string is null or empty, only
     * the intent step can log anything.
     */
    public ReferrerTask(ActivityLifecycle activityLifecycle, boolean flag, Uri uri, String origin, String referrer) {
        this.mode = 1;
        this.flag = flag;
        this.payload1 = uri;
        this.origin = origin;
        this.referrer = referrer;
        this.payload0 = activityLifecycle;
    }
}
