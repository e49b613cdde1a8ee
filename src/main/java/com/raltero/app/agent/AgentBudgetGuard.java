/*
 * Tracks a daily call budget for agents. The constructor loads the call and token totals from the
 * agent_budget preferences and zeroes them when the stored reset date is not today. recordCall
 * raises the total and per-agent counters and writes the totals back, and canCall checks those
 * counters against fixed limits before asking a shared quota service. Both totals are exposed as
 * read-only state flows, while per-agent counts live only in an in-memory map that starts empty
 * for every instance.
 */
package com.raltero.app.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.raltero.app.util.LogLines;
import com.raltero.app.util.StringSteps;

import com.raltero.app.engine.UnifiedMultimodalAiService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AgentBudgetGuard {
    public final SharedPreferences prefs;
    /**
     * Set to 100; after 100 recorded calls today, the next non-exempt request is refused.
     */
    public final int maxDailyCalls;
    /**
     * Set to 20; an agent with 20 recorded calls today is refused further non-exempt calls.
     */
    public final int maxCallsPerAgent;
    /**
     * Token total loaded from and written back to preferences; recordCall persists its current
     * value without changing it.
     */
    public final MutableStateFlow<Integer> dailyTokenUsage;
    public final StateFlow<Integer> dailyTokenUsageFlow;
    public final MutableStateFlow<Integer> dailyCallCount;
    public final StateFlow<Integer> dailyCallCountFlow;
    public final LinkedHashMap<String, Integer> agentCallCounts;

    public AgentBudgetGuard(Context context) {
        Integer zero = 0;
        prefs = context.getSharedPreferences("agent_budget", 0);
        maxDailyCalls = 100;
        maxCallsPerAgent = 20;
        dailyTokenUsage = StateFlowKt.MutableStateFlow(zero);
        dailyTokenUsageFlow = FlowKt.asStateFlow(dailyTokenUsage);
        dailyCallCount = StateFlowKt.MutableStateFlow(zero);
        dailyCallCountFlow = FlowKt.asStateFlow(dailyCallCount);
        agentCallCounts = new LinkedHashMap<>();
        // Stored totals are loaded first so that a restart on the same day resumes from them; the
        // date check below may then overwrite them with zero.
        dailyTokenUsage.setValue(prefs.getInt("daily_token_usage", 0));
        dailyCallCount.setValue(prefs.getInt("daily_call_count", 0));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Counters are kept per calendar day
        if (!Objects.equals(prefs.getString("last_reset_date", ""), today)) {
            dailyTokenUsage.setValue(zero);
            dailyCallCount.setValue(zero);
            agentCallCounts.clear();
            // Saving today's date together with the zeroed totals makes the next construction on
            // the same day skip this branch.
            prefs.edit().putString("last_reset_date", today)
                    .putInt("daily_token_usage", 0)
                    .putInt("daily_call_count", 0).apply();
            Log.i("AgentBudgetGuard", "Daily budget reset for " + today);
        }
    }

    /**
     * Adds one to the total and to this agent's count, where an unseen id starts at 0 so its first
     * call stores 1, then persists both totals. It applies no limit itself; limits hold only where
     * canCall is consulted first.
     */
    public static void recordCall(AgentBudgetGuard guard, String agentId) {
        MutableStateFlow<Integer> callCount = guard.dailyCallCount;
        callCount.setValue(callCount.getValue() + 1);
        LinkedHashMap<String, Integer> counts = guard.agentCallCounts;
        Integer current = counts.get(agentId);
        int agentCalls;
        if (current != null) {
            agentCalls = current;
        } else {
            agentCalls = 0;
        }
        agentCalls++;
        counts.put(agentId, agentCalls);
        SharedPreferences.Editor editor = guard.prefs.edit();
        MutableStateFlow<Integer> tokenUsage = guard.dailyTokenUsage;
        editor.putInt("daily_token_usage", tokenUsage.getValue())
                .putInt("daily_call_count", callCount.getValue()).apply();
        Object totalCalls = callCount.getValue();
        Object tokens = tokenUsage.getValue();
        Log.d("AgentBudgetGuard", "Call recorded: " + agentId + ", total calls: " + totalCalls + ", tokens: " + tokens);
    }

    /**
     * Checks the daily total and then this agent's count, returning false once either reaches its
     * limit, and otherwise returns the shared service's quota answer for agent_general. With 100
     * calls recorded today, a non-exempt request is refused at the first check even if this agent
     * has made none.
     */
    public final boolean canCall(String agentId, AgentPriority priority) {
        boolean allowed = true;
        // CRITICAL and HIGH priority calls are never limited
        if (priority != AgentPriority.CRITICAL && priority != AgentPriority.HIGH) {
            int totalCalls = dailyCallCount.getValue();
            if (totalCalls >= maxDailyCalls) {
                Log.w("AgentBudgetGuard", "Daily call budget exceeded: " + dailyCallCount.getValue() + "/" + maxDailyCalls);
                return false;
            }
            Integer current = agentCallCounts.get(agentId);
            int agentCalls;
            if (current != null) {
                agentCalls = current;
            } else {
                agentCalls = 0;
            }
            if (agentCalls >= maxCallsPerAgent) {
                Log.w("AgentBudgetGuard",
                        StringSteps.startBuilder("Per-agent call limit exceeded for ", agentId, ": ", agentCalls, "/")
                                .append(maxCallsPerAgent).toString());
                return false;
            }
            // A failure in the quota lookup is logged and leaves allowed at true, so the call goes
            // ahead.
            try {
                UnifiedMultimodalAiService service = UnifiedMultimodalAiService.INSTANCE;
                allowed = service.hasQuota("agent_general");
            } catch (Exception e) {
                LogLines.warn("Quota check failed, allow: ", e.getMessage(), "AgentBudgetGuard");
            }
        }
        return allowed;
    }
}
