/*
 * Each invocation sets the shared showAddDialog flag to true, never back to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SceneGridShowAddDialogLambda(private val showAddDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        this.showAddDialog.value = true
    }
}
