/*
 * Change handler that copies each edit into the shared importText state, so the text field stays
 * controlled.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class HotwordImportTextChangeLambda(
    private val importText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        importText.value = it
    }
}
