/*
 * Sets the shared task-picker visibility flag to false; TaskPickerDismissButton remembers it as
 * its click handler.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class HideTaskPickerOnDismiss(
    private val showTaskPicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showTaskPicker.value = false;
    }
}
