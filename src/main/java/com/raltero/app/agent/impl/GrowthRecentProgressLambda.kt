/*
 * Formats one week's progress with week number, completed/total tasks and score.
 */
package com.raltero.app.agent.impl

val `GrowthRecentProgressLambda` = { progress: LearningProgress ->
                "周${progress.weekNumber}: 完成${progress.completedTasks}/${progress.totalTasks}项, 评分${progress.score}"
            }
