/*
 * Clears the shared JSON-view flag, so the copy action then picks plainText over jsonResult.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DocumentScanHistoryLambda6_1_1_1_1(
    private val showDetailJsonState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDetailJsonState.value = false
    }
}
