/*
 * Builds a list of Hl records once from the entries the Al loader supplies, and serves them as a
 * JSONArray. a() fills the list straight from the loader when its b flag is set; otherwise it
 * schedules a zv task with a callback and returns an empty array. b(List) does the one-time fill,
 * enriching each entry with values found by its B key through the Pk rule. Lock c guards both the
 * list d and the flag e.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class Il {

    public final Al a;
    public final Pk b;
    /**
     * Set once b has run; from then on later lists are ignored and a() only serialises d.
     */
    public boolean e;
    public final ArrayList d;

    public final Object c = new Object();

    public Il(Al adLoader, Pk attributionRule) {
        this.a = adLoader;
        this.b = attributionRule;
        this.d = new ArrayList();
    }

    public final JSONArray a() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        synchronized (this.c) {
            if (!this.e) {
                Al adLoader = this.a;
                if (adLoader.b) {
                    // b sets e, so the loop below then serialises the freshly built records in
                    // this same call.
                    b(adLoader.a());
                } else {
                    // Not ready yet: schedule loading and return the empty array for now
                    adsclient.IndexedCallback callback = new adsclient.IndexedCallback(1, this);
                    Al adLoader2 = this.a;
                    zv zvVar = new zv(adLoader2, 27, callback);
                    Executor executor = adLoader2.j_2;
                    adLoader2.e.B.a(zvVar, executor);
                    return jsonArray;
                }
            }
            Iterator it = this.d.iterator();
            while (it.hasNext()) {
                jsonArray.put(((Hl) it.next()).a());
            }
            return jsonArray;
        }
    }

    public final void b(List list) {
        synchronized (this.c) {
            // An empty first list still sets e, so a later non-empty list is dropped.
            if (this.e) {
                return;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                t9_2 entry = (t9_2) it.next();
                e7_2 descriptionFlag = i7_2.u8;
                adsclient.AdsSettings settings = adsclient.AdsSettings.instance;
                String str;
                // The description comes from the looked-up entry's c field only when flag u8 is
                // on; a missing entry or field gives an empty string.
                if ((Boolean) settings.flags.get(descriptionFlag)) {
                    Ok describedEntry = this.b.a(entry.B);
                    if (describedEntry != null) {
                        Ya description = describedEntry.c;
                        if (description != null) {
                            str = description.toString();
                        } else {
                            str = "";
                        }
                    } else {
                        str = "";
                    }
                } else {
                    str = "";
                }
                e7_2 readyFlag = i7_2.v8;
                boolean booleanValue;
                Ok readyEntry;
                // Ready is true only when flag v8 is on and the looked-up entry exists with d set.
                if ((Boolean) settings.flags.get(readyFlag) && (readyEntry = this.b.a(entry.B)) != null && readyEntry.d) {
                    booleanValue = true;
                } else {
                    booleanValue = false;
                }
                ArrayList arrayList = this.d;
                String str2 = entry.B;
                Ok resolvedEntry = this.b.a(str2);
                String str3;
                Ya resolvedValue;
                if (resolvedEntry != null && (resolvedValue = resolvedEntry.b) != null) {
                    str3 = resolvedValue.toString();
                } else {
                    str3 = "";
                }
                arrayList.add(new Hl(str2, str, str3, entry.C ? 1 : 0, entry.E, entry.D, booleanValue));
            }
            this.e = true;
        }
    }
}
