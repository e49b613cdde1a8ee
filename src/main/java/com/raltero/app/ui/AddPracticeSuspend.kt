package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marking runs off the main thread. The list state is written only when the service returns true.
 */
internal suspend fun addPracticeSuspend(item: PersonalKnowledgeItem, practices: MutableState<List<PersonalKnowledgeItem>>) {
    val ok = withContext(Dispatchers.IO) { markAsBestPracticeSuspend(item) }
    if (ok) {
        // Reassigns a fresh copy of the list; every entry is kept as it is
        practices.value = practices.value.map { if (it.id == item.id) it else it }
    }
}
