/*
 * Loads per-agent and global notification settings from the agent_config preferences once, in the
 * constructor, and publishes them as read-only state flows. For each of twelve fixed agent ids it
 * reads keys formed from the id, falls back to defaults where a value is missing or unrecognized,
 * and builds an AgentConfig. Global quiet hours and the notification, sound and vibration switches
 * are read the same way into a GlobalConfig. Nothing in this class writes to preferences.
 */
package com.raltero.app.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AgentConfigManager {
    public final SharedPreferences prefs;
    /**
     * Map from agent id to config that is replaced as a whole, so a full load reaches observers as
     * one emission.
     */
    public final MutableStateFlow<Map<String, AgentConfig>> _configs;
    public final StateFlow<Map<String, AgentConfig>> configsFlow;
    /**
     * Starts with built-in defaults (quiet hours 22:00 to 08:00, all switches on), so collectors
     * have a value before the stored settings are read.
     */
    public final MutableStateFlow globalSettings;
    public final StateFlow globalSettingsFlow;

    public AgentConfigManager(Context context) {
        prefs = context.getSharedPreferences("agent_config", 0);
        _configs = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        configsFlow = FlowKt.asStateFlow(_configs);
        globalSettings = StateFlowKt.MutableStateFlow(new GlobalConfig("22:00", "08:00", true, true, true));
        globalSettingsFlow = FlowKt.asStateFlow(globalSettings);
        List agentIds = ArraysKt.asList(new String[]{"growth_planning", "knowledge_management",
                "meeting_execution", "customer_relation", "orchestrator", "org_agent", "skill_radar", "nudge",
                "interview_coach", "salary_negotiation", "resume_optimizer", "weekly_report"});
        // LinkedHashMap keeps the agents in the order of the id list.
        Map<String, AgentConfig> configs = new LinkedHashMap<>();
        for (Object item : agentIds) {
            String agentId = (String) item;
            // Keys are the agent id plus a suffix, for example meeting_execution_enabled; an agent
            // with no stored flag starts enabled.
            boolean enabled = prefs.getBoolean(agentId + "_enabled", true);
            String intensityName = prefs.getString(agentId + "_intensity", "MEDIUM");
            if (intensityName == null) {
                intensityName = "MEDIUM";
            }
            ReminderIntensity intensity;
            // An unrecognized stored name makes valueOf throw, and the agent falls back to MEDIUM
            // instead of the whole load failing.
            try {
                intensity = ReminderIntensity.valueOf(intensityName);
            } catch (Exception e) {
                intensity = ReminderIntensity.MEDIUM;
            }
            Set<String> storedAreas = prefs.getStringSet(com.raltero.app.util.StringSteps.concat(agentId, "_focus_areas"),
                    (Set) EmptySet.INSTANCE);
            List focusAreas;
            // A stored string set has no defined order, so the list copied from it follows the
            // set's iteration order; a missing set gives an empty list.
            if (storedAreas == null || (focusAreas = kotlin.collections.CollectionsKt.toList((Iterable) storedAreas)) == null) {
                focusAreas = EmptyList.INSTANCE;
            }
            String storedIndustry = prefs.getString(agentId + "_industry", "");
            String industry = storedIndustry == null ? "" : storedIndustry;
            configs.put(agentId, new AgentConfig(agentId, enabled, intensity, focusAreas, industry));
        }
        // The map is published only after every agent has been read, so collectors never see a
        // partial set.
        _configs.setValue(configs);
        boolean notifications = prefs.getBoolean("global_notifications", true);
        boolean sound = prefs.getBoolean("global_sound", true);
        boolean vibration = prefs.getBoolean("global_vibration", true);
        String storedStart = prefs.getString("global_quiet_hours_start", "22:00");
        String quietStart = storedStart == null ? "22:00" : storedStart;
        String storedEnd = prefs.getString("global_quiet_hours_end", "08:00");
        String quietEnd = storedEnd == null ? "08:00" : storedEnd;
        // Replaces the default GlobalConfig with the stored values, keeping each default where its
        // key is absent.
        globalSettings.setValue(new GlobalConfig(quietStart, quietEnd, notifications, sound, vibration));
        Log.i("AgentConfigManager", "Configs loaded: " + configs.size() + " agents");
    }
}
