/*
 * Queries BestPracticeService for best practices on the IO dispatcher with fixed arguments and
 * returns its list unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.innovation.BestPracticeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchBestPractices(): List<PersonalKnowledgeItem> {
    return withContext(Dispatchers.IO) {
        BestPracticeService.searchBestPractices(10, "", "")
    }
}
