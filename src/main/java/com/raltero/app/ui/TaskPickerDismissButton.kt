/*
 * Renders the task picker's dismiss text button. Its click handler hides the picker by setting the
 * shared flag to false and is remembered, so one instance is kept across recompositions.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class TaskPickerDismissButton(
    private val showTaskPicker: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        TextButton(
            onClick = remember { HideTaskPickerOnDismiss(showTaskPicker) },
            content = HomeScreenLambda7.content,
        );
    }
}
