/*
 * Stores GearProfile entries and a chosen id in one JSON file whose root holds a "profiles" array
 * and a "currentId" string. readRoot and writeRoot do the raw file work and report failures only
 * to the log. list, currentId and setCurrentId each wrap them in one synchronized block on the
 * instance's lock, so the read-change-write in setCurrentId does not interleave with other calls
 * on the same object. parseProfile and toJson map a profile to and from its JSON object field by
 * field, and list returns profiles most recently used first.
 */
package com.raltero.app.camera;

import android.content.Context;
import android.util.Log;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GearRepository {
    public final Context appContext;
    /**
     * This lock belongs to one instance, so two GearRepository objects on the same file do not
     * exclude each other.
     */
    public final Object lock;

    public GearRepository(Context context) {
        // Keeping the application context rather than the one passed in avoids holding a
        // short-lived context such as an Activity for the repository's lifetime.
        this.appContext = context.getApplicationContext();
        this.lock = new Object();
    }

    public static GearProfile parseProfile(JSONObject json) {
        // optString gives "" for a missing key, so a missing id parses as an empty string rather
        // than failing.
        String id = json.optString("id");
        String bodyBrand = json.optString("bodyBrand");
        String bodyModel = json.optString("bodyModel");
        String lensModel = json.optString("lensModel");
        // A missing float key comes back from optDouble as NaN. lensDescription then skips that
        // value, because NaN fails its greater-than-zero tests.
        float focalMin = (float) json.optDouble("focalMin");
        float focalMax = (float) json.optDouble("focalMax");
        float maxAperture = (float) json.optDouble("maxAperture");
        String sensorNote = json.optString("sensorNote");
        String dialTip = json.optString("dialTip");
        // A missing lastIso becomes 0.
        int lastIso = json.optInt("lastIso");
        String lastShutter = json.optString("lastShutter");
        String lastAperture = json.optString("lastAperture");
        float confidence = (float) json.optDouble("confidence");
        // A missing timestamp defaults to the moment of parsing. Such an entry sorts as freshly
        // used, and its value changes on every list call.
        long createdAt = json.optLong("createdAt", System.currentTimeMillis());
        long lastUsedAt = json.optLong("lastUsedAt", System.currentTimeMillis());
        return new GearProfile(id, bodyBrand, bodyModel, lensModel, focalMin, focalMax, maxAperture, sensorNote, dialTip, lastIso, lastShutter, lastAperture, confidence, createdAt, lastUsedAt);
    }

    public static JSONObject toJson(GearProfile p) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", p.id);
        json.put("bodyBrand", p.bodyBrand);
        json.put("bodyModel", p.bodyModel);
        json.put("lensModel", p.lensModel);
        // JSONObject.put has no float overload, so floats are widened to double. A NaN value makes
        // put throw JSONException.
        json.put("focalMin", (double) p.focalMin);
        json.put("focalMax", (double) p.focalMax);
        json.put("maxAperture", (double) p.maxAperture);
        json.put("sensorNote", p.sensorNote);
        json.put("dialTip", p.dialTip);
        json.put("lastIso", p.lastIso);
        json.put("lastShutter", p.lastShutter);
        json.put("lastAperture", p.lastAperture);
        json.put("confidence", (double) p.confidence);
        json.put("createdAt", p.createdAt);
        json.put("lastUsedAt", p.lastUsedAt);
        return json;
    }

    public final List<GearProfile> list() {
        List<GearProfile> list;
        // readRoot and writeRoot take no lock themselves, so callers must hold this one.
        synchronized (this.lock) {
            JSONObject root = readRoot();
            // A missing file, an unreadable file and a root without a "profiles" array all produce
            // an empty list.
            JSONArray profileArray = root != null ? root.optJSONArray("profiles") : null;
            if (profileArray == null) {
                list = CollectionsKt.emptyList();
            } else {
                IntRange indices = RangesKt.until(0, profileArray.length());
                ArrayList<GearProfile> profiles = new ArrayList<>();
                IntIterator it = indices.iterator();
                while (it.hasNext()) {
                    int index = it.nextInt();
                    GearProfile gearProfile;
                    // Entries that fail to parse are skipped
                    try {
                        // getJSONObject throws for an entry that is not an object; the catch turns
                        // that into a skip instead of failing the whole list.
                        gearProfile = parseProfile(profileArray.getJSONObject(index));
                    } catch (Throwable e) {
                        gearProfile = null;
                    }
                    if (gearProfile != null) {
                        profiles.add(gearProfile);
                    }
                }
                // sortedWith returns a new list and sorts stably, so entries with equal timestamps
                // keep their file order.
                list = CollectionsKt.sortedWith(profiles, GearRepository::compareByRecentUse);
            }
        }
        return list;
    }

    /** Most recently used first, then most recently created. */
    private static int compareByRecentUse(GearProfile first, GearProfile second) {
        // The arguments are swapped so later times come first: lastUsedAt 200 sorts before 100.
        // Equal lastUsedAt values fall back to createdAt in the same reversed way.
        int byUse = Long.compare(second.lastUsedAt, first.lastUsedAt);
        return byUse != 0 ? byUse : Long.compare(second.createdAt, first.createdAt);
    }

    /** The store: files/cameras/gear.json. */
    public final File storeFile() {
        return new File(new File(this.appContext.getFilesDir(), "cameras"), "gear.json");
    }

    public final JSONObject readRoot() {
        JSONObject result = null;
        try {
            File file = storeFile();
            // storeFile always nests the file in a folder, so getParentFile is never null here.
            // The folder is created even on a read.
            file.getParentFile().mkdirs();
            if (file.exists()) {
                // Invalid JSON throws inside the try and is logged, giving null just as a missing
                // file does. Only a check of exists(), as in setCurrentId, tells the two apart.
                result = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
            }
        } catch (Exception e) {
            Log.e("GearProfileRepo", "read failed: " + e.getMessage());
        }
        return result;
    }

    /**
     * Returns Unit on success or Log.e's result on failure. setCurrentId ignores the result, so a
     * failed write shows up only in the log.
     */
    public final Object writeRoot(JSONObject json) {
        Object result;
        try {
            File file = storeFile();
            file.getParentFile().mkdirs();
            String string = json.toString();
            // Replaces the whole file contents with the serialized root.
            FilesKt.writeText(file, string, Charsets.UTF_8);
            result = Unit.INSTANCE;
        } catch (Exception e) {
            result = Log.e("GearProfileRepo", "write failed: " + e.getMessage());
        }
        return result;
    }

    /** The id of the profile in use, or null when none is chosen. */
    public final String currentId() {
        synchronized (this.lock) {
            JSONObject root = readRoot();
            // A missing file, a missing key and an empty currentId all end as null.
            String id = root != null ? root.optString("currentId") : "";
            return id.isEmpty() ? null : id;
        }
    }

    /**
     * Stamps the current time on every entry whose id matches, duplicates included. If the store
     * is missing, the new file holds only currentId, because the empty array is never put. An
     * existing store that cannot be read is left untouched.
     */
    public final void setCurrentId(String id) {
        try {
            synchronized (this.lock) {
                JSONObject storedRoot = readRoot();
                if (storedRoot == null) {
                    if (storeFile().exists()) {
                        return;
                    }
                    storedRoot = new JSONObject();
                }
                JSONObject root = storedRoot;
                // The id is written even when no profile carries it. JSONObject.put with a null id
                // removes the key, and currentId then reports null.
                root.put("currentId", id);
                JSONArray storedProfiles = root.optJSONArray("profiles");
                if (storedProfiles == null) {
                    storedProfiles = new JSONArray();
                }
                JSONArray profileArray = storedProfiles;
                int length = profileArray.length();
                for (int i = 0; i < length; i++) {
                    // A non-object entry makes getJSONObject throw before writeRoot runs, so
                    // nothing is saved and the exception leaves through rethrow.
                    JSONObject profile = profileArray.getJSONObject(i);
                    if (profile.optString("id").equals(id)) {
                        // Only lastUsedAt changes, which moves each matching entry to the front of
                        // list.
                        profile.put("lastUsedAt", System.currentTimeMillis());
                    }
                }
                writeRoot(root);
            }
        } catch (Throwable thrown) {
            // JSONException is checked. Routing it through rethrow lets it leave this method
            // unwrapped, after the synchronized block has released the lock.
            throw GearRepository.<RuntimeException>rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable is thrown. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
