/*
 * Returns every personal knowledge item stored for the given user, queried through the DAO.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.PersonalKnowledgeItem

suspend fun CommunicationSummaryViewModel.loadKnowledgeItems(userId: String): List<PersonalKnowledgeItem> {
    return database.personalKnowledgeDao().getItemsListForUser(userId)
}
