/*
 * Counts a user's sessions from local midnight today up to now, using the size of the list
 * getSessionsByDateRange returns; any exception yields 0.
 */
package com.raltero.app.widget

import com.raltero.app.RalteRoApp

import java.util.Calendar

internal class SessionCountQuery(private val app: RalteRoApp, private val userId: String) {
    suspend operator fun invoke(): Int {
        return try {
            // Zeroing the time fields on the default-zone calendar gives today's start, e.g.
            // 14:30:12 becomes 00:00:00.000 the same day.
            val todayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val now = System.currentTimeMillis()
            app.database.sessionDao().getSessionsByDateRange(userId, todayStart, now).size
        } catch (_: Exception) {
            0
        }
    }
}
