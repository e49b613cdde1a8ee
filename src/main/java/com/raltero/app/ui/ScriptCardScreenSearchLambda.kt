/*
 * Text-field callback that stores each new query in the shared search state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ScriptCardScreenSearchLambda(private val searchQuery: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(query: String) {
        searchQuery.value = query
    }
}
