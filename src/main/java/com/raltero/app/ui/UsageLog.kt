/*
 * Maps each AuthUiState to its isLoggedIn value and emits that to the downstream collector.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AuthUiState

import kotlinx.coroutines.flow.FlowCollector

class UsageLog(
    val downstream: FlowCollector<Boolean?>,
) : FlowCollector<AuthUiState> {
    override suspend fun emit(value: AuthUiState) {
        downstream.emit(value.isLoggedIn)
    }
}
