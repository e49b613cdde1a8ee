package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Confirm button of the delete confirmation dialog
class PersonalKnowledgeDeleteButton(
    private val scope: CoroutineScope,
    private val itemToDelete: MutableState<PersonalKnowledgeItem?>,
    private val loading: MutableState<Boolean>,
    private val userId: String,
    private val items: MutableState<List<PersonalKnowledgeItem>>,
    private val totalCount: MutableState<Int>,
    private val myOpinionCount: MutableState<Int>,
    private val learningCount: MutableState<Int>,
    private val kindCounts: MutableState<Map<String, Int>>,
    private val selectedFilter: MutableState<String>,
    private val searchQuery: MutableState<String>,
    private val filteredItems: MutableState<List<PersonalKnowledgeItem>>,
    private val showDeleteConfirm: MutableState<Boolean>,
) : @Composable () -> Unit {
    /**
     * The state holders themselves are passed, not their values, so the delete routine can update
     * list, counts and filtered view in place.
     */
    @Composable
    override fun invoke() {
        // The dialog is closed and the selection cleared in this same handler, right after the
        // delete coroutine is started, without waiting for it to finish; the coroutine starts
        // undispatched so that it reads the item to delete before the selection is cleared.
        TextButton(onClick = {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                deleteKnowledgeItem(itemToDelete, scope, loading, userId, items, totalCount, myOpinionCount, learningCount, kindCounts, selectedFilter, searchQuery, filteredItems)
            }
            showDeleteConfirm.value = false
            itemToDelete.value = null
        }) { Text("删除", color = Color(0xFFEF4444)) }
    }
}
