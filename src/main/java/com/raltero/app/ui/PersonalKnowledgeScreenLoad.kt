/*
 * Starts the screen's first load in a new coroutine on the receiver scope, so the caller returns
 * at once while loadKnowledge works with all the list, count and filter states.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 初始化加载知识列表。
 */
fun CoroutineScope.loadKnowledgeOnStart(
    loading: MutableState<Boolean>,
    userId: String,
    items: MutableState<List<PersonalKnowledgeItem>>,
    totalCount: MutableState<Int>,
    myOpinionCount: MutableState<Int>,
    learningCount: MutableState<Int>,
    kindCounts: MutableState<Map<String, Int>>,
    selectedFilter: MutableState<String>,
    searchQuery: MutableState<String>,
    filteredItems: MutableState<List<PersonalKnowledgeItem>>,
) {
    // The launched job belongs to the receiver scope and is cancelled along with it.
    launch { loadKnowledge(loading, userId, items, totalCount, myOpinionCount, learningCount, kindCounts, selectedFilter, searchQuery, filteredItems) }
}
