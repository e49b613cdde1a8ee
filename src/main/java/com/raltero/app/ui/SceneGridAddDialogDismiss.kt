/*
 * Click action that hides the add-scene dialog and empties the name field, so the next opening
 * starts blank.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SceneGridAddDialogDismiss(
    private val showAddDialog: MutableState<Boolean>,
    private val newSceneName: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        showAddDialog.value = false
        newSceneName.value = ""
    }
}
