/*
 * Copies saved growth planning state from private preferences into the agent. It yields Unit on
 * success, or the warning log's result on failure.
 */
package com.raltero.app.agent.impl

import android.content.SharedPreferences
import android.util.Log
import com.raltero.app.RalteRoApp
import kotlinx.coroutines.CoroutineScope

// Restores the career goal, deadline and current plan saved in shared preferences.
suspend fun CoroutineScope.loadGrowthPlanningData(agent: GrowthPlanningAgent) : Any {
    return try {
            val sharedPreferences: SharedPreferences = RalteRoApp.instance
                .getSharedPreferences("growth_planning_agent", 0)
            // Absent keys fall back to an empty goal and a 0L deadline.
            agent.careerGoal = sharedPreferences.getString("career_goal", "") ?: ""
            agent.targetDeadline = sharedPreferences.getLong("target_deadline", 0L)
            val planJson = sharedPreferences.getString("current_plan", null)
            // A missing plan leaves currentPlan null without calling the parser.
            agent.currentPlan = planJson?.let { agent.parseSavedPlan(it) }
            Unit
        } catch (e: Exception) {
            Log.w(agent.logTag, "Failed to load history: ${e.message}")
        }
}
