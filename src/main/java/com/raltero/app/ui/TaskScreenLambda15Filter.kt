/*
 * Callback that stores each string it receives into the held filterStatus state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenLambda15Filter(private val filterStatus: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        filterStatus.value = it
    }
}
