/*
 * A text button that hides the create-category dialog when clicked.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun CloseCreateCategoryDialogButton(
    showCreateCategoryDialog: MutableState<Boolean>
) {
    // The remembered callback keeps the state passed at first composition, so a different state
    // object passed later is not picked up.
    TextButton(
        onClick = remember { CloseCreateCategoryDialog(showCreateCategoryDialog) },
        content = { Text("取消") }
    )
}
