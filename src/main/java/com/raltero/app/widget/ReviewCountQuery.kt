/*
 * Counts the user's review plans that countDuePlans reports as due at the current time; any
 * exception yields 0, so the widget still renders.
 */
package com.raltero.app.widget

import com.raltero.app.RalteRoApp

internal class ReviewCountQuery(private val app: RalteRoApp, private val userId: String) {
    suspend operator fun invoke(): Int {
        return try {
            app.database.syncReviewPlanDao().countDuePlans(userId, System.currentTimeMillis())
        } catch (_: Exception) {
            0
        }
    }
}
