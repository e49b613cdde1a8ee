/*
 * Asks BestPracticeService to mark one item by its id on the IO dispatcher and returns the
 * service's Boolean result to addPracticeSuspend.
 */
package com.raltero.app.ui

import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.innovation.BestPracticeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun markAsBestPracticeSuspend(item: PersonalKnowledgeItem): Boolean {
    return withContext(Dispatchers.IO) {
        BestPracticeService.markAsBestPractice(item.id, "")
    }
}
