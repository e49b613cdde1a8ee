/*
 * Builds the delete dialog's confirmation message from the title of the item selected for
 * deletion.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem

class PersonalKnowledgeDeleteText(
    private val itemToDelete: MutableState<PersonalKnowledgeItem?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Precondition: itemToDelete must be non-null whenever this is composed, or the !! throws.
        Text(
                        text = "确定要删除「${itemToDelete.value!!.title}」吗？此操作不可恢复。",
                    )
    }
}
