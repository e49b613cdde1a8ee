/*
 * Returns the user's normal completed sessions straight from the session DAO.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Session

suspend fun loadAllSessions(model: CommunicationSummaryViewModel, userId: String): List<Session> {
        return model.database.sessionDao().getNormalCompletedSessionsForUser(userId)
    }
