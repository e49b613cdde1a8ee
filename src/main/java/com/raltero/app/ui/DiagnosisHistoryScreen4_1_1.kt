/*
 * Clears the shared selected record, so a detail load still in progress finds the selection
 * changed and drops its result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class DiagnosisHistoryScreen4_1_1(
    private val selectedRecord: MutableState<Map<String, Any>?>,
) : Function0<Unit> {
    override fun invoke() {
        selectedRecord.value = null
    }
}
