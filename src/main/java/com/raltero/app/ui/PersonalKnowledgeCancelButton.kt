/*
 * Renders the cancel choice as a composable object that shares the dialog's visibility and
 * selection states with the screen.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem

// Dismiss button of the delete confirmation dialog
class PersonalKnowledgeCancelButton(
    private val showDeleteConfirm: MutableState<Boolean>,
    private val itemToDelete: MutableState<PersonalKnowledgeItem?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clears the selection as well as hiding the dialog, so no stale item is left for a later
        // delete.
        TextButton(onClick = { showDeleteConfirm.value = false; itemToDelete.value = null }) { Text("取消") }
    }
}
