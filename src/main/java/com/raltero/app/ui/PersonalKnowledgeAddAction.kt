/*
 * Saves a knowledge item entered by the user, then refreshes the screen's shared Compose state.
 * Invoking the class as a function of title, content and kind launches a coroutine. That coroutine
 * inserts the item on the IO dispatcher, then launches a second coroutine that reloads the user's
 * items, recomputes the counts and reapplies filters through applyKnowledgeFilters. The add dialog
 * is closed right away, without waiting for either coroutine.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalKnowledgeAddAction(
    private val scope: CoroutineScope,
    private val userId: String,
    private val loading: MutableState<Boolean>,
    private val items: MutableState<List<PersonalKnowledgeItem>>,
    private val totalCount: MutableState<Int>,
    private val myOpinionCount: MutableState<Int>,
    private val learningCount: MutableState<Int>,
    private val kindCounts: MutableState<Map<String, Int>>,
    private val selectedFilter: MutableState<String>,
    private val searchQuery: MutableState<String>,
    private val filteredItems: MutableState<List<PersonalKnowledgeItem>>,
    private val showAddDialog: MutableState<Boolean>
) : (String, String, String) -> Unit {

    override fun invoke(title: String, content: String, kind: String) {
        scope.launch {
            try {
                // The id is a fresh random UUID string and the last argument is the current
                // wall-clock time in milliseconds; every other argument is a fixed literal or the
                // caller's input.
                val newItem = PersonalKnowledgeItem(
                    UUID.randomUUID().toString(),
                    userId,
                    "",
                    kind,
                    title,
                    content,
                    "",
                    "手动添加",
                    true,
                    "user",
                    "",
                    System.currentTimeMillis()
                )
                // If the insert throws, the outer catch swallows the error silently, so no reload
                // runs and nothing is shown to the user.
                withContext(Dispatchers.IO) {
                    RalteRoApp.instance.database.personalKnowledgeDao().insertItem(newItem)
                }
                // Reload
                scope.launch {
                    // This reload starts only after the insert has returned, so the new item is
                    // included in the list it reads.
                    loading.value = true
                    try {
                        val itemsList = withContext(Dispatchers.IO) {
                            RalteRoApp.instance.database.personalKnowledgeDao().getItemsListForUser(userId)
                        }
                        items.value = itemsList
                        totalCount.value = itemsList.size
                        myOpinionCount.value = itemsList.count { it.isMe }
                        // Every item falls into exactly one of the two counts; for example, 5
                        // items with 2 marked isMe give 2 and 3.
                        learningCount.value = itemsList.count { !it.isMe }
                        // For example, kinds [a, a, b] give {a=2, b=1}.
                        kindCounts.value = itemsList.groupBy { it.kind }.mapValues { it.value.size }
                        applyKnowledgeFilters(items, selectedFilter, searchQuery, filteredItems)
                    } catch (_: Exception) {
                        // Only the list is emptied here; the counts and filteredItems keep their
                        // previous values.
                        items.value = emptyList()
                    }
                    loading.value = false
                }
            } catch (_: Exception) {}
        }
        // This runs as soon as the coroutine is launched, before the save finishes.
        showAddDialog.value = false
    }
}
