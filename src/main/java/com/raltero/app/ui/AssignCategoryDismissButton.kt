/*
 * Cancel button of the category-assignment dialog; it only hides the dialog and leaves the chosen
 * category and selected courses as they are.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class AssignCategoryDismissButton(private val showAssignCategoryDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // The remembered click lambda keeps the state object captured at first composition.
        TextButton(
            onClick = remember { { showAssignCategoryDialog.value = false } },
            content = { Text("取消") }
        )
    }
}
