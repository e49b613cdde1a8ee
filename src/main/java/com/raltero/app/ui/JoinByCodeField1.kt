/*
 * Writes each new text into codeDelegate exactly as received; trimming happens only in
 * JoinByCodeConfirm1.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class JoinByCodeField1(
    private val codeDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        codeDelegate.value = it
    }
}
