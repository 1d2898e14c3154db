/*
 * Client side of a binder interface: each method writes its arguments into a Parcel, sends it
 * under its own transaction code and, for queries, decodes the reply. obtainData from RemoteProxy
 * supplies the outgoing Parcel. Methods with no result pass it to transactOneWay and read nothing
 * back. Query methods call transactAndRead and take the result out of the returned Parcel before
 * recycling it. The order of writes in each method is the wire layout, so it must match the order
 * the service reads, and that is not always the parameter order.
 */
package app.events;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.F_2;

import ipc.RemoteProxy;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteProxy implements MeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface these transactions target; both it and
        // the number are passed to RemoteProxy as given.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 4);
    }

    @Override
    public final void sendEvent(ConditionalProperty conditionalProperty, AppMetadata appMetadata) throws RemoteException {
        // The ConditionalProperty is written before the metadata; each write appends to the
        // Parcel, so swapping the two lines would shift every field the service reads.
        Parcel data = obtainData();
        F_2.c(data, conditionalProperty);
        F_2.c(data, appMetadata);
        transactOneWay(data, 12);
    }

    @Override
    public final void clearData(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        transactOneWay(data, 27);
    }

    @Override
    public final void setCurrentScreen(long timestamp, String screenName, String screenClass, String appId) throws RemoteException {
        Parcel data = obtainData();
        data.writeLong(timestamp);
        data.writeString(screenName);
        data.writeString(screenClass);
        data.writeString(appId);
        transactOneWay(data, 10);
    }

    @Override
    public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, eventParcel);
        F_2.c(data, appMetadata);
        // Every method in this class uses a different transaction code, and reusing one would
        // route the call to another handler on the service.
        transactOneWay(data, 1);
    }

    @Override
    public final List getConditionalProperties(String appPackage, String propertyName, String origin) {
        Parcel data = obtainData();
        // The package argument is not sent; an empty value is written in its place.
        data.writeString(null);
        // propertyName is written before origin here, the reverse of the order getUserProperties
        // uses; each transaction keeps its own layout.
        data.writeString(propertyName);
        data.writeString(origin);
        Parcel reply = transactAndRead(data, 17);
        // The list is rebuilt with ConditionalProperty.CREATOR and read out before recycle,
        // because a recycled Parcel can be reused for other data.
        ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserProperties(String appPackage, String origin, String propertyName, boolean includeAll) {
        Parcel data = obtainData();
        // The package argument is not sent; an empty value is written in its place.
        data.writeString(null);
        data.writeString(origin);
        data.writeString(propertyName);
        // The flag below is sent as an int because Parcel has no boolean write for
        // this layout, 1 for true and 0 for false.
        data.writeInt(includeAll ? 1 : 0);
        Parcel reply = transactAndRead(data, 15);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void beginSession(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        transactOneWay(data, 26);
    }

    @Override
    public final void endSession(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        transactOneWay(data, 18);
    }

    @Override
    public final EpgLoadTask getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        // This call waits for a reply because the result travels back in it; the method returns
        // whatever object the reply holds, cast to EpgLoadTask.
        Parcel reply = transactAndRead(data, 21);
        EpgLoadTask epgLoadTask = (EpgLoadTask) F_2.a(reply, EpgLoadTask.CREATOR);
        reply.recycle();
        return epgLoadTask;
    }

    @Override
    public final List getSessionEvents(AppMetadata appMetadata, Bundle bundle) {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        // The metadata goes before the bundle here, whereas setConsentForStorage and
        // setDefaultEventParameters put the bundle first.
        F_2.c(data, bundle);
        Parcel reply = transactAndRead(data, 24);
        ArrayList result = reply.createTypedArrayList(EventRecord.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] getDataBytes(EventParcel eventParcel, String appId) {
        Parcel data = obtainData();
        F_2.c(data, eventParcel);
        data.writeString(appId);
        Parcel reply = transactAndRead(data, 9);
        // The reply holds a length-prefixed byte array as written by Parcel.writeByteArray, and
        // createByteArray allocates a new array of that length.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final List getFilteredUserProperties(String origin, String propertyName, boolean includeAll, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(propertyName);
        // includeAll uses the same 1-or-0 int encoding as in getUserProperties, and the metadata
        // follows the two strings and the flag.
        data.writeInt(includeAll ? 1 : 0);
        F_2.c(data, appMetadata);
        Parcel reply = transactAndRead(data, 14);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void onAppBackground(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        transactOneWay(data, 6);
    }

    @Override
    public final void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, userAttribute);
        F_2.c(data, appMetadata);
        transactOneWay(data, 2);
    }

    @Override
    public final String getCurrentScreenName(AppMetadata appMetadata) {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        Parcel reply = transactAndRead(data, 11);
        // readString gives null if the service wrote a null string, so callers can receive null as
        // the screen name.
        String screenName = reply.readString();
        reply.recycle();
        return screenName;
    }

    @Override
    public final void onAppForeground(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        transactOneWay(data, 20);
    }

    @Override
    public final void setMinimumSessionDuration(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        transactOneWay(data, 4);
    }

    @Override
    public final List getUserPropertiesByName(String origin, String propertyName, AppMetadata appMetadata) {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(propertyName);
        F_2.c(data, appMetadata);
        Parcel reply = transactAndRead(data, 16);
        // This query returns ConditionalProperty entries, even though its arguments resemble those
        // of the user-property queries that return UserAttribute lists.
        ArrayList result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void fetchConfig(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        F_2.c(data, appMetadata);
        transactOneWay(data, 25);
    }

    @Override
    public final void setConsentForStorage(AppMetadata appMetadata, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        // The consent bundle is written before the metadata, the opposite of the parameter order;
        // the service reads the fields in written order.
        F_2.c(data, bundle);
        F_2.c(data, appMetadata);
        transactOneWay(data, 28);
    }

    @Override
    public final void setDefaultEventParameters(AppMetadata appMetadata, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        // Same layout as setConsentForStorage, bundle then metadata, but under a different
        // transaction code.
        F_2.c(data, bundle);
        F_2.c(data, appMetadata);
        transactOneWay(data, 19);
    }
}
