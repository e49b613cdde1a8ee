/*
 * Cancel button for the add-scene dialog; clicking it closes the dialog and clears the typed name
 * through SceneGridAddDialogDismiss.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** 添加场景对话框的取消按钮 */
internal class SceneGridAddDialogButton(
    private val showAddDialog: MutableState<Boolean>,
    private val newSceneName: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps the first handler, built from the states passed at first composition,
        // across recompositions.
        TextButton(onClick = remember { SceneGridAddDialogDismiss(showAddDialog, newSceneName) }, content = PracticeScreenLambda14.content)
    }
}
