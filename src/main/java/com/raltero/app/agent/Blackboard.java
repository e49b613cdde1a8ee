/*
 * Holds a shared board of string-keyed entries in static fields. write stores or replaces an entry
 * and publishes a snapshot of the whole map to a state flow; clearExpired removes entries last
 * updated over a day ago and publishes only when it removed some.
 */
package com.raltero.app.agent;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Blackboard {
    public static final LinkedHashMap entries = new LinkedHashMap();
    public static final MutableStateFlow mutableState;
    public static final StateFlow state;

    static {
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        mutableState = flow;
        state = FlowKt.asStateFlow(flow);
    }

    public static void clearExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        LinkedHashMap allEntries = entries;
        // Expired entries are collected first and removed in a second pass, since removing from
        // entries while iterating its entry set would break the iterator.
        LinkedHashMap expired = new LinkedHashMap();
        Iterator it = allEntries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // entries not updated within the last 24 hours are expired
            if (currentTimeMillis - ((BlackboardEntry) entry.getValue()).updatedAt > 86400000) {
                // Example: updated at 1,000 with now at 86,401,001 gives a gap of 86,400,001, so
                // the entry goes; a gap of exactly 86,400,000 stays.
                expired.put(entry.getKey(), entry.getValue());
            }
        }
        Set expiredKeys = expired.keySet();
        Iterator keyIterator = expiredKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            entries.remove(key);
        }
        if (!expired.isEmpty()) {
            mutableState.setValue(MapsKt.toMap(entries));
            Log.d("Blackboard", "Cleared " + expired.size() + " expired entries");
        }
    }

    public static void write(String agentId, String key, Object value, List tags) {
        Intrinsics.checkNotNullParameter(agentId, "agentId");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(tags, "tags");
        LinkedHashMap board = entries;
        // Both timestamps are set to now, so rewriting a key also resets createdAt and restarts
        // its expiry window.
        BlackboardEntry blackboardEntry = new BlackboardEntry(key, value, agentId, tags, System.currentTimeMillis(), System.currentTimeMillis());
        board.put(key, blackboardEntry);
        MutableStateFlow mutableStateFlow = mutableState;
        // A copy is published, so later changes to entries never alter a snapshot already handed
        // out.
        mutableStateFlow.setValue(MapsKt.toMap(board));
        Log.d("Blackboard", "[" + agentId + "] Wrote: " + key + " = " + value);
    }
}
