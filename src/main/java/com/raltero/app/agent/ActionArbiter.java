/*
 * Filters agent actions through shared static state before they reach the pending list. arbitrate
 * passes each action to submit. submit rejects repeats by the key from dedupKey and diverts
 * low-value actions into the collapsed flow once three are pending. Otherwise it adds the action,
 * records its key and republishes the pending flow sorted by priority. pending and collapsed are
 * read-only views of the two mutable flows; no method here removes from pendingActions or
 * seenKeys.
 */
package com.raltero.app.agent;

import android.util.Log;


import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ActionArbiter {

    public static final ArrayList<AgentAction> pendingActions = new ArrayList<>();

    public static final MutableStateFlow<List<AgentAction>> pendingState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public static final StateFlow<List<AgentAction>> pending = FlowKt.asStateFlow(pendingState);

    public static final MutableStateFlow<List<AgentAction>> collapsedState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public static final StateFlow<List<AgentAction>> collapsed = FlowKt.asStateFlow(collapsedState);

    public static final LinkedHashSet<String> seenKeys = new LinkedHashSet<>();

    /**
     * Returns only the ACCEPTED actions, in input order. Duplicates and collapsed actions are left
     * out of the result, although collapsed ones still reach the collapsed flow. An empty input
     * returns an empty list.
     */
    public static final ArrayList<AgentAction> arbitrate(List<AgentAction> actions) {
        ArrayList<AgentAction> accepted = new ArrayList<>();
        for (AgentAction agentAction : actions) {
            ArbitrationResult arbitrationResult = submit(agentAction);
            if (arbitrationResult == ArbitrationResult.ACCEPTED) {
                accepted.add(agentAction);
            }
        }
        return accepted;
    }

    private static ArbitrationResult submit(AgentAction action) {
        Log.d("AgentArbiter", "Submitting action: " + action.getTitle() + " from " + action.getAgentId());

        String key = dedupKey(action);
        if (seenKeys.contains(key)) {
            Log.d("AgentArbiter", "Action is duplicate, skipped: " + action.getTitle());
            return ArbitrationResult.DUPLICATE;
        }

        // Low-priority, NOTIFY and REMIND actions are collapsed only while the pending list
        // already holds 3 or more. Otherwise they continue on to acceptance.
        if (action.getPriority() == AgentPriority.LOW || action.getType() == AgentActionType.NOTIFY || action.getType() == AgentActionType.REMIND) {
            MutableStateFlow<List<AgentAction>> collapsedFlow = collapsedState;
            if (pendingActions.size() >= 3) {
                // Collapsed actions do not add their key to seenKeys, so resubmitting the same
                // action is judged again rather than reported as a duplicate. The test uses OR, so
                // a HIGH-priority NOTIFY also collapses once 3 are pending.
                collapsedFlow.setValue(CollectionsKt.plus((Collection<AgentAction>) collapsedFlow.getValue(), action));
                Log.d("AgentArbiter", "Action collapsed (low value): " + action.getTitle());
                return ArbitrationResult.COLLAPSED;
            }
        }

        pendingActions.add(action);
        seenKeys.add(dedupKey(action));

        // Highest priority first; at most 20 are shown.
        List<AgentAction> list = CollectionsKt.take(CollectionsKt.sortedWith(pendingActions, (a, b) -> b.getPriority().compareTo(a.getPriority())), 20);
        // The comparator orders by enum ordinal, CRITICAL first and LOW last. The sort is stable,
        // so equal priorities keep submission order. pendingActions itself stays unsorted and
        // keeps growing past the 20 published.
        pendingState.setValue(list);

        Log.d("AgentArbiter", "Action accepted: " + action.getTitle() + ", total pending: " + pendingActions.size());
        return ArbitrationResult.ACCEPTED;
    }

    /**
     * Joins type, the first 20 characters of the title, and targetId with colons. A null
     * targetId becomes "", so it produces the same key as an empty targetId.
     */
    public static String dedupKey(AgentAction action) {
        AgentActionType type = action.getType();
        String shortTitle = kotlin.text.StringsKt.take(action.getTitle(), 20);
        String targetId = action.getTargetId();
        if (targetId == null) {
            targetId = "";
        }
        // Example: a NOTIFY titled "Drink water before the run" with no target gives "NOTIFY:Drink
        // water before t:".
        return type + ":" + shortTitle + ":" + targetId;
    }
}
