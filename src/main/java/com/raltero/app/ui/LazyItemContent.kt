/*
 * Renders the card at one index and wires its mark button to a handler that carries the scope,
 * that item and the shared list state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemContent(
    items: List<PersonalKnowledgeItem>,
    index: Int,
    scope: CoroutineScope,
    practices: MutableState<List<PersonalKnowledgeItem>>
) {
    val item = items.get(index)
    BestPracticeCard(item, OnMarkClickHandler(scope, item, practices))
}
