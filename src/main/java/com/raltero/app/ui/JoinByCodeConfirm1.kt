/*
 * Reads codeDelegate at click time and passes the trimmed code to onConfirm unless it is blank.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// confirmButton click handler
internal class JoinByCodeConfirm1(
    private val onConfirm: (code: String) -> Unit,
    private val codeDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (codeDelegate.value.isNotBlank()) {
            // Trimmed here, so "  AB12 " is confirmed as "AB12", while "   " never reaches
            // onConfirm.
            onConfirm(codeDelegate.value.trim())
        }
    }
}
