/*
 * Applies a parameter Bundle to an app's stored events; owner, params and appId must be set before
 * run. Mode 0 stores a non-empty Bundle, then pages through the app's raw_events rows, decodes
 * each event, merges the Bundle into its parameters, queues it on the event builder and writes the
 * re-encoded event back to the same row; an empty Bundle instead clears the app's events. Any
 * other mode clears the events when the Bundle is empty and two config flags are on, and otherwise
 * stores the Bundle.
 */
package app.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.t2_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import core.MeasurementComponent;
import util.Checks;

// Mode 0 stores the parameters and merges them into the app's stored raw events; any other mode stores or clears them.
public final class EventTask implements Runnable {
    public final int mode;
    public EventOwner owner;
    public Bundle params;
    public String appId;

    /**
     * Only the mode is set here; run reads owner, params and appId from the public fields without
     * null checks.
     */
    public EventTask(int mode) { this.mode = mode; }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                EventOwner event = owner;
                Bundle referrerBundle = params;
                String appId = this.appId;
                AppRuntime app = event.host;
                // The while loop below only leaves through return, so the clearEvents call after
                // this block runs only when the Bundle is empty.
                if (!referrerBundle.isEmpty()) {
                    AppDatabase db = app.database;
                    AppRuntime.checkNotNull(db);
                    db.storeEventParams(appId, referrerBundle);
                    // Starts below any real rowid, so the first query, rowid > -1, reads from the
                    // first row; it then rises to the highest row handled, and each next page
                    // starts after it.
                    long rowId = -1;
                    AppDatabase dbHelper = app.database;
                    AppRuntime.checkNotNull(dbHelper);
                    dbHelper.beginBatch();
                    dbHelper.ensureInitialized();
                    // Pages through the raw events in batches of 1000 until none are left
                    while (true) {
                        Cursor cursor = null;
                        ArrayList<RawEventRecord> eventRecords = new ArrayList<>();
                        try {
                            SQLiteDatabase db2 = dbHelper.getWritableDatabase();
                            String[] queryArgs = {appId, String.valueOf(rowId)};
                            // Rows come in rowid order, at most 1000 per query; the loop ends when a
                            // query returns no rows or fails before reading any.
                            cursor = db2.query("raw_events", new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"}, "app_id = ? and rowid > ?", queryArgs, null, null, "rowid", "1000");
                            // An empty page means every row has been handled, so the task ends
                            // here without reaching clearEvents.
                            if (!cursor.moveToFirst()) {
                                cursor.close();
                                return;
                            }
                            do {
                                long rowId2 = cursor.getLong(0);
                                long metadataFingerprint = cursor.getLong(3);
                                boolean realtime = cursor.getLong(5) == 1L;
                                byte[] rawData = cursor.getBlob(4);
                                k2_2 builder;
                                try {
                                    builder = (com.google.android.gms.internal.measurement.e1_2) ConfigStore.parseFrom(com.google.android.gms.internal.measurement.f1_2.C(), rawData);
                                } catch (IOException ex) {
                                    // A row whose blob will not parse is logged and skipped; rowId
                                    // is raised first so the row is left out of the next page, and
                                    // continue jumps to moveToNext.
                                    dbHelper.getLogger().error.log(Logger.formatAppId(appId), ex, "Data loss. Failed to merge raw event. appId");
                                    if (rowId2 > rowId) {
                                        rowId = rowId2;
                                    }
                                    continue;
                                }
                                String name = cursor.getString(1);
                                // A null name is stored as the empty string.
                                if (name == null) name = "";
                                builder.d();
                                com.google.android.gms.internal.measurement.f1_2.x((com.google.android.gms.internal.measurement.f1_2) builder.C, name);
                                long timestamp2 = cursor.getLong(2);
                                builder.d();
                                com.google.android.gms.internal.measurement.f1_2.z(timestamp2, (com.google.android.gms.internal.measurement.f1_2) builder.C);
                                MeasurementComponent configStore = dbHelper.getConfigStore();
                                com.google.android.gms.internal.measurement.f1_2 parsed = (com.google.android.gms.internal.measurement.f1_2) builder.b();
                                Bundle eventParams = new Bundle();
                                // Each stored parameter goes into the Bundle under the first type
                                // it holds, checked as double, float, long, string, then a
                                // non-empty list turned into a Parcelable array; one with none of
                                // these is logged and left out.
                                Iterator<com.google.android.gms.internal.measurement.i1_2> fields = parsed.E().iterator();
                                while (fields.hasNext()) {
                                    com.google.android.gms.internal.measurement.i1_2 field = fields.next();
                                    if (field.H()) eventParams.putDouble(field.E(), field.p());
                                    else if (field.I()) eventParams.putFloat(field.E(), field.w());
                                    else if (field.J()) eventParams.putLong(field.E(), field.B());
                                    else if (field.L()) eventParams.putString(field.E(), field.F());
                                    else if (!field.G().isEmpty()) eventParams.putParcelableArray(field.E(), ConfigStore.toParcelables((t2_2) field.G()));
                                    else configStore.getLogger().error.log(field, "Unexpected parameter type for parameter");
                                }
                                // The _o parameter is taken out of the Bundle and kept as the
                                // event's origin, with the empty string when it is absent.
                                String origin = eventParams.getString("_o");
                                eventParams.remove("_o");
                                String eventName = parsed.D();
                                String orig = origin != null ? origin : "";
                                long tsMs = parsed.B();
                                EventPayload eventPayload = new EventPayload(tsMs, eventParams, eventName, orig);
                                dbHelper.getEventBuilder().mergeEventParams(eventParams, referrerBundle);
                                EventMeasurement referrerHandler = dbHelper.getEventBuilder();
                                // The flag value is clamped to 25 through 100: a flag of 500 gives
                                // min 100 then max 100, and a flag of 10 gives min 10 then max 25.
                                int batchSize = Math.min(dbHelper.context.config.getInt(appId, Flags.batchSizeFlag), 100);
                                referrerHandler.enqueueEvent(eventPayload, Math.max(batchSize, 25));
                                long previousTimestamp = ((com.google.android.gms.internal.measurement.f1_2) builder.C).A();
                                eventRecords.add(new RawEventRecord(rowId2, metadataFingerprint, realtime, previousTimestamp, eventPayload));
                            } while (cursor.moveToNext());
                            cursor.close();
                        } catch (SQLiteException ex) {
                            // On a query error the rows already decoded in this page are still
                            // written back below; only an empty page returns.
                            dbHelper.getLogger().error.log(Logger.formatAppId(appId), ex, "Data loss. Error querying raw events. appId");
                            if (cursor != null) cursor.close();
                            // With nothing read, an empty batch ends the loop as no rows would.
                            if (eventRecords.isEmpty()) return;
                        } catch (Throwable err) {
                            if (cursor != null) cursor.close();
                            // Any other failure closes the cursor and propagates, ending the task.
                            throw err;
                        }
                        // Write-back runs after the cursor is closed, one update per decoded row.
                        int size = eventRecords.size();
                        for (int i = 0; i < size; i++) {
                            RawEventRecord record = eventRecords.get(i);
                            int realtimeFlag = record.realtime ? 1 : 0;
                            long fp = record.metadataFingerprint;
                            AppContext ctx = dbHelper.context;
                            EventPayload ep = record.event;
                            String opName = ep.name;
                            String opOrigin = ep.origin;
                            long opTimestamp = ep.timestamp;
                            EventEnvelope envelope = new EventEnvelope(ctx, opName, appId, opOrigin, opTimestamp, record.previousTimestamp, ep.params);
                            dbHelper.beginBatch();
                            dbHelper.ensureInitialized();
                            String appId2 = envelope.appId;
                            Checks.checkNotEmpty(appId2);
                            // The envelope is encoded afresh, so the stored blob carries the
                            // merged parameters while the row keeps its fingerprint and realtime
                            // flag.
                            byte[] rawEvent = dbHelper.getConfigStore().toEventProto(envelope).c();
                            ContentValues cv = new ContentValues();
                            cv.put("app_id", appId2);
                            cv.put("name", envelope.name);
                            cv.put("timestamp", Long.valueOf(envelope.timestamp));
                            cv.put("metadata_fingerprint", Long.valueOf(fp));
                            cv.put("data", rawEvent);
                            cv.put("realtime", Integer.valueOf(realtimeFlag));
                            try {
                                SQLiteDatabase sqliteDb = dbHelper.getWritableDatabase();
                                long rowId3 = sqliteDb.update("raw_events", cv, "rowid = ?", new String[]{String.valueOf(record.rowId)});
                                // The update matches on rowid, so one row is expected; any other
                                // count, such as 0 when no row has that rowid, is logged and the
                                // loop goes on.
                                if (rowId3 != 1L) {
                                    dbHelper.getLogger().error.log(Logger.formatAppId(appId2), rowId3, "Failed to update raw event. appId, updatedRows");
                                }
                            } catch (SQLiteException ex) {
                                dbHelper.getLogger().error.log(Logger.formatAppId(appId2), ex, "Error updating raw event. appId");
                            }
                            // Raising rowId here moves the next page past this one; without it the
                            // same rows would be read again on each pass.
                            if (record.rowId > rowId) {
                                rowId = record.rowId;
                            }
                        }
                    }
                }
                AppDatabase db3 = app.database;
                AppRuntime.checkNotNull(db3);
                db3.clearEvents(appId);
                return;
            }
            default: {
                EventOwner event = owner;
                Bundle params = this.params;
                String appId = this.appId;
                AppRuntime app = event.host;
                // Both flags are read with a null app id.
                boolean isInstallFlag = app.configReader().isFlagEnabled(null, Flags.installFlag);
                boolean refererDebugFlag = app.configReader().isFlagEnabled(null, Flags.referrerDebugFlag);
                // Only an empty Bundle with both flags on clears the events; an empty Bundle with
                // either flag off is still stored.
                if (params.isEmpty() && isInstallFlag && refererDebugFlag) {
                    AppDatabase db = app.database;
                    AppRuntime.checkNotNull(db);
                    db.clearEvents(appId);
                    return;
                }
                AppDatabase db = app.database;
                AppRuntime.checkNotNull(db);
                db.storeEventParams(appId, params);
                return;
            }
        }
    }
}
