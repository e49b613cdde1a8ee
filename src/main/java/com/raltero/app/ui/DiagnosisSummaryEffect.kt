/*
 * Reads days once, when invoke runs, and launches loadSummary for that value in the held scope.
 * That coroutine's lifetime follows scope, and invoke returns without waiting for the load.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DiagnosisSummaryEffect(
    private val days: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val summary: MutableState<Map<String, Any?>?>,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        val intValue = days.value
        scope.launch { loadSummary(intValue, loading, errorMsg, summary) }
    }

}
