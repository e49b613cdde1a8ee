package com.raltero.app.agent;

import android.util.Log;

import androidx.compose.ui.node.l_2;
import androidx.compose.ui.platform.j0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.v_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Filters agent actions through a duplicate check and a collapse rule, then publishes a pending
 * list. All state is static and shared by every caller.
 */
public abstract class ActionArbiter {

    public static final ArrayList<AgentAction> pendingActions = new ArrayList<>();

    public static final MutableStateFlow<List<AgentAction>> pendingState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public static final StateFlow<List<AgentAction>> pending = FlowKt.asStateFlow(pendingState);

    public static final MutableStateFlow<List<AgentAction>> collapsedState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public static final StateFlow<List<AgentAction>> collapsed = FlowKt.asStateFlow(collapsedState);

    /**
     * Holds keys of accepted actions only. Duplicate and collapsed actions add no key.
     */
    public static final LinkedHashSet<String> seenKeys = new LinkedHashSet<>();

    /**
     * Returns only the accepted actions, in input order. An empty input gives an empty result.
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
        Log.d("AgentArbiter", "Submitting action: " + action.title + " from " + action.agentId);

        String key = dedupKey(action);
        if (seenKeys.contains(key)) {
            Log.d("AgentArbiter", "Action is duplicate, skipped: " + action.title);
            return ArbitrationResult.DUPLICATE;
        }

        // Low-priority, NOTIFY and REMIND actions are collapsed only while the collapsed list
        // already holds 3 or more. Otherwise they continue on to acceptance.
        if (action.priority == AgentPriority.LOW || action.type == AgentActionType.NOTIFY || action.type == AgentActionType.REMIND) {
            MutableStateFlow<List<AgentAction>> collapsedFlow = collapsedState;
            if (((List) collapsedFlow.getValue()).size() >= 3) {
                collapsedFlow.setValue(v_2.V1((Collection) collapsedFlow.getValue(), action));
                Log.d("AgentArbiter", "Action collapsed (low value): " + action.title);
                return ArbitrationResult.COLLAPSED;
            }
        }

        pendingActions.add(action);
        // The key is recorded only on acceptance. A collapsed action seen again is therefore
        // collapsed again rather than reported as DUPLICATE.
        seenKeys.add(dedupKey(action));

        l_2 comparator = new l_2(5);
        List list = v_2.c2(v_2.b2(pendingActions, new j0_2(1, comparator)), 20);
        pendingState.setValue(list);

        Log.d("AgentArbiter", "Action accepted: " + action.title + ", total pending: " + pendingActions.size());
        return ArbitrationResult.ACCEPTED;
    }

    /**
     * Joins type, the title passed through t_2.w1 with 20, and targetId with colons. A null
     * targetId becomes "", so it produces the same key as an empty targetId.
     */
    public static String dedupKey(AgentAction action) {
        AgentActionType type = action.type;
        String shortTitle = kotlin.text.t_2.w1(20, action.title);
        String targetId = action.targetId;
        if (targetId == null) {
            targetId = "";
        }
        return type + ":" + shortTitle + ":" + targetId;
    }
}
