/*
 * Writes each new query string it receives into the shared kbQuery state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class KbQueryChangeHandler(private val kbQuery: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        kbQuery.value = it
    }
}
