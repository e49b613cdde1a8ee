/*
 * Stores each edited text in the shared URL state, which also drives the confirm button's enabled
 * check.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ImportUrlChange(private val importUrl: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        importUrl.value = it
    }
}
