package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Moved out of VoiceResultCollector.kt unchanged: collectors of two other screens, over members that
// no file declares (SyncDetailViewModel.syncItems, TodoViewModel.handleTextPair).

class SyncDetailListCollector(private val viewModel: SyncDetailViewModel) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        viewModel.syncItems.value = value
    }
}

class TodoPairCollector(private val viewModel: TodoViewModel) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        val (first, second) = value
        // Pairs with an empty first value are dropped.
        if (first.isNotEmpty()) {
            viewModel.handleTextPair(first, second)
        }
    }
}
