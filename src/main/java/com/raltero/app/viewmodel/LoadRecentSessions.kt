/*
 * Fetches a user's sessions from the session DAO, always passing the fixed value 60 as the second
 * argument.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Session

class LoadRecentSessions(
    private val model: CommunicationSummaryViewModel,
    private val userId: String
) {
    suspend fun load(): List<Session> {
        return model.database.sessionDao().getRecentSessionsForUser(userId, 60)
    }
}
