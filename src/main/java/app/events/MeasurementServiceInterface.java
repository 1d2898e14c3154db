/*
 * Declares the calls a client makes on a remote measurement service: session and app lifecycle
 * notices, event logging, settings, and queries for user properties, conditional properties, the
 * screen name and stored events. MeasurementServiceProxy implements each call by writing the
 * arguments into a Parcel and sending it over a binder. The calls that return nothing declare
 * RemoteException. The calls that return a value or a list declare no checked exception, so their
 * callers don't need to catch one.
 */
package app.events;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    void beginSession(AppMetadata appMetadata) throws RemoteException;

    void clearData(AppMetadata appMetadata) throws RemoteException;

    void endSession(AppMetadata appMetadata) throws RemoteException;

    void fetchConfig(AppMetadata appMetadata) throws RemoteException;

    String getCurrentScreenName(AppMetadata appMetadata);

    byte[] getDataBytes(EventParcel eventParcel, String appId);

    List getFilteredUserProperties(String origin, String propertyName, boolean includeAll, AppMetadata appMetadata);

    List getSessionEvents(AppMetadata appMetadata, Bundle bundle);

    /**
     * Returns a raw List; the element type comes from the implementation, which rebuilds
     * UserAttribute entries from the reply.
     */
    List getUserProperties(String appPackage, String origin, String propertyName, boolean includeAll);

    void logEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException;

    void onAppBackground(AppMetadata appMetadata) throws RemoteException;

    void onAppForeground(AppMetadata appMetadata) throws RemoteException;

    void sendEvent(ConditionalProperty conditionalProperty, AppMetadata appMetadata) throws RemoteException;

    void setCurrentScreen(long timestamp, String screenName, String screenClass, String appId) throws RemoteException;

    void setMinimumSessionDuration(AppMetadata appMetadata) throws RemoteException;

    void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) throws RemoteException;

    void setDefaultEventParameters(AppMetadata appMetadata, Bundle bundle) throws RemoteException;

    EpgLoadTask getAppInstanceId(AppMetadata appMetadata);

    void setConsentForStorage(AppMetadata appMetadata, Bundle consent) throws RemoteException;

    List getUserPropertiesByName(String origin, String propertyName, AppMetadata appMetadata);

    List getConditionalProperties(String appPackage, String propertyName, String origin);
}
