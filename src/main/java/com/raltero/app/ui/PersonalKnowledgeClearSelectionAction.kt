/*
 * Clears the currently selected knowledge item by setting the shared state to null when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem

class PersonalKnowledgeClearSelectionAction(
    private val selectedItem: MutableState<PersonalKnowledgeItem?>
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = null
    }
}
