/*
 * Formats learning progress as completed over total tasks, e.g. "完成3/5".
 */
package com.raltero.app.agent.impl

val `GrowthAdjustmentPromptLambda` = { progress: LearningProgress ->
            "完成${progress.completedTasks}/${progress.totalTasks}"
        }
