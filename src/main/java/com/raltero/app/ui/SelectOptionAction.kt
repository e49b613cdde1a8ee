/*
 * Reports the chosen option to onValueChange first, then collapses the dropdown by setting
 * expanded to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectOptionAction(private val onValueChange: (String) -> Unit, private val option: String, private val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        onValueChange(option)
        expanded.value = false
    }
}
