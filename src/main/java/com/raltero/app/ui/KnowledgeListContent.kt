/*
 * Renders each filtered knowledge item as a card in a lazy list and wires the card callbacks to
 * shared Compose state. Selecting a card writes selectedItem. Deleting stores the item in
 * itemToDelete before raising showDeleteConfirm, so a confirm step can see which item to remove.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.util.DocumentScanUtils

internal class KnowledgeListContent(
    private val filteredItems: MutableState<List<PersonalKnowledgeItem>>,
    private val selectedItem: MutableState<PersonalKnowledgeItem?>,
    private val itemToDelete: MutableState<PersonalKnowledgeItem?>,
    private val showDeleteConfirm: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        val filteredItems = filteredItems
        val selectedItem = selectedItem
        val itemToDelete = itemToDelete
        val showDeleteConfirm = showDeleteConfirm
        // Keying by id keeps each card's state tied to its item when filtering reorders the list,
        // so ids must be unique.
        LazyColumn.items(filteredItems.value, key = { it.id }) { item ->
            val context = LocalContext.current
            KnowledgeItemCard(
                item = item,
                onSelect = { selectedItem.value = item },
                onDelete = {
                    itemToDelete.value = item
                    showDeleteConfirm.value = true
                },
                onShare = {
                    DocumentScanUtils.shareText(
                        buildString {
                            // A blank title falls back to the same placeholder that is used as the
                            // share subject, followed by a blank line and the content.
                            appendLine(item.title.ifBlank { "未命名知识" })
                            appendLine()
                            appendLine(item.content)
                        },
                        item.title.ifBlank { "未命名知识" },
                        "分享知识",
                        context,
                    )
                },
            )
        }
    }
}
