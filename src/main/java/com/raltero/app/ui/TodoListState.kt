/*
 * Collects one flow in one of two modes picked by the constructor. Mode 0 takes a search query: it
 * clears the shared pending query and starts knowledgeScreenSearch in the given scope. Mode 1
 * takes a shared audio uri: it stores the uri and sets a boolean flag. The fields state and target
 * hold different types in each mode, and emit casts them to match.
 */
package com.raltero.app.ui

import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState

import com.raltero.app.SharedUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector with two modes: mode 0 handles a search query, mode 1 handles a shared audio uri.
 */
class TodoListState : FlowCollector<Any?> {
    val mode: Int
    val state: MutableState<*>
    val target: Any?

    constructor(state: MutableState<Uri?>, target: MutableState<Boolean>) {
        mode = 1
        this.state = state
        this.target = target
    }

    constructor(scope: CoroutineScope, state: MutableState<String?>) {
        mode = 0
        this.target = scope
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null or blank query is dropped before the shared pending query is cleared.
                val query = (value as String?)?.takeIf { it.isNotBlank() } ?: return
                SharedUiState.pendingQuery.value = null
                (target as CoroutineScope).launch { knowledgeScreenSearch(query, state as MutableState<String?>) }
            }
            else -> {
                val uri = value as Uri?
                if (uri != null) {
                    Log.i("AudioImportScreen", "Detected share uri: $uri")
                    (state as MutableState<Uri?>).value = uri
                    (target as MutableState<Boolean>).value = true
                }
            }
        }
    }
}
