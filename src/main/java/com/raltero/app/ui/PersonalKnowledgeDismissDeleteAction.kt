/*
 * Closes the delete confirmation when invoked: it hides the dialog and clears the pending item, so
 * no stale item is left queued for deletion.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem

class PersonalKnowledgeDismissDeleteAction(
    private val showDeleteConfirm: MutableState<Boolean>,
    private val itemToDelete: MutableState<PersonalKnowledgeItem?>
) : () -> Unit {
    override fun invoke() {
        showDeleteConfirm.value = false
        itemToDelete.value = null
    }
}
