/*
 * Maps each AuthUiState to its isLoggedIn flag and forwards that Boolean to the downstream
 * collector.
 */
package com.raltero.app.ui

class BooleanMapCollector2(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<com.raltero.app.viewmodel.AuthUiState> {
    override suspend fun emit(value: com.raltero.app.viewmodel.AuthUiState) {
        val t = value.isLoggedIn
        downstream.emit(t)
    }
}
