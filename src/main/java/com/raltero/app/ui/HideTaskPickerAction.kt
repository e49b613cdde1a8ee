/*
 * Function object that hides the task picker by setting its shared visibility flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class HideTaskPickerAction(
    private val showTaskPicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showTaskPicker.value = false;
    }
}
