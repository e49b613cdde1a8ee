/*
 * Click callback for a card's mark button. Each tap launches a coroutine in the screen's scope
 * that marks the item and, on success, updates the list.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnMarkClickHandler(
    val scope: CoroutineScope,
    val item: PersonalKnowledgeItem,
    val practices: MutableState<List<PersonalKnowledgeItem>>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            addPracticeSuspend(item, practices)
        }
    }
}
