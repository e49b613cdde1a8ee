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
        // Reassigns a fresh copy of the list; the marked entry takes the prefix the service stored
        practices.value = practices.value.map { if (it.id == item.id) it.copy(
            title = if (it.title.contains("最佳实践")) it.title else "【最佳实践】${it.title}",
            content = if (it.content.contains("最佳实践")) it.content else "【最佳实践】\n\n${it.content}"
        ) else it }
    }
}
