/*
 * Sets the shared JSON-view flag, so the copy action then picks jsonResult over plainText.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DocumentScanHistoryLambda6_1_1_2_1(
    private val showDetailJsonState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDetailJsonState.value = true
    }
}
