/*
 * Returns the user's sessions from getNormalCompletedSessionsForUser in the view model's database.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Session

suspend fun CommunicationSummaryViewModel.loadAllSessions(userId: String): List<Session> {
    return database.sessionDao().getNormalCompletedSessionsForUser(userId)
}
