/*
 * Builds a plain-text plan summary: the title, then optional lines for the weak dimension with its
 * score, the weekly goal and today's exercise titles. Each optional line is added only when its
 * source is non-blank or non-empty.
 */
package com.raltero.app.ui

import com.raltero.app.data.TrainingPlan

class PlanSummaryText(
    private val plan: TrainingPlan,
    private val dimLabels: Map<String, String>,
    private val exercises: List<Map<String, String>>,
) {

    operator fun invoke(): String {
        val buf = StringBuilder()
        buf.append("计划：")
        buf.append(plan.planTitle.ifBlank { "个性化训练计划" })
        if (plan.weakDimension.isNotBlank()) {
            // Falls back to the raw dimension key when dimLabels has no entry for it.
            val name = dimLabels[plan.weakDimension] ?: plan.weakDimension
            buf.append("\n重点补强：").append(name)
                .append("（").append("%.1f".format(plan.weakScore)).append("/10）")
        }
        if (plan.weekSummary.isNotBlank()) {
            buf.append("\n本周目标：")
            // Caps the goal at its first 400 characters.
            buf.append(plan.weekSummary.take(400))
        }
        if (exercises.isNotEmpty()) {
            buf.append("\n今日任务：")
            // Keeps at most eight exercises. For example, titles A and B yield "A；B", and any
            // exercise after the eighth is dropped.
            buf.append(exercises.take(8).joinToString("；", transform = PlanExerciseLabelFormatter::format))
        }
        return buf.toString()
    }
}
