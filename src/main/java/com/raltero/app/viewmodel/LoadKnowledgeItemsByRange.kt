/*
 * Returns a user's knowledge items whose dates fall between the start and end dates held in the UI
 * state.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.PersonalKnowledgeItem

suspend fun CommunicationSummaryViewModel.loadKnowledgeItemsByRange(userId: String, state: CommunicationSummaryUiState): List<PersonalKnowledgeItem> {
    return database.personalKnowledgeDao().getItemsByDateRange(userId, state.rangeStartDate, state.rangeEndDate)
}
