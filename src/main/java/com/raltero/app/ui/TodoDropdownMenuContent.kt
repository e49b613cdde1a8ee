/*
 * Fills the card's overflow menu with up to three items: an optional expand/collapse toggle, then
 * edit, then delete. It reads and writes the caller's expanded and showMenu states directly, and
 * every item closes the menu by setting showMenu to false.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.data.Todo

/**
 * Items of the card's three-dot dropdown menu.
 * The expand/collapse item is only shown when the card has details to show.
 */
@Composable
internal fun ColumnScope.TodoDropdownMenuContent(
    todo: Todo,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    expanded: MutableState<Boolean>,
    showMenu: MutableState<Boolean>,
) {
    if (todo.description.isNotEmpty() || todo.checkInTime > 0) {
        DropdownMenuItem(
            text = { Text(if (expanded.value) "收起" else "展开") },
            onClick = { showMenu.value = false; expanded.value = !expanded.value },
            leadingIcon = {
                Icon(if (expanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = null)
            },
        )
    }
    // Edit and delete run their callback first and only then close the menu, which is the reverse
    // of the toggle's order.
    DropdownMenuItem(
        text = { Text("编辑") },
        onClick = { onEdit(); showMenu.value = false },
        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
    )
    DropdownMenuItem(
        text = { Text("删除") },
        onClick = { onDelete(); showMenu.value = false },
        leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) },
    )
}
