/*
 * Hides the add-scene dialog and clears the typed name, with the same effect as
 * SceneGridAddDialogDismiss.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SceneGridDismissAddDialog(
    private val showAddDialog: MutableState<Boolean>,
    private val newSceneName: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        showAddDialog.value = false
        newSceneName.value = ""
    }
}
