/*
 * Returns a user's sessions whose dates fall between the start and end dates held in the UI state.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Session

suspend fun CommunicationSummaryViewModel.loadSessionsByRange(userId: String, state: CommunicationSummaryUiState): List<Session> {
    return database.sessionDao().getSessionsByDateRange(userId, state.rangeStartDate, state.rangeEndDate)
}
