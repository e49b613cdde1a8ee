/*
 * Lays out two action buttons inside the RowScope that TopAppBar provides. The Q&A toggle flips
 * showKbQa, and the add button comes after it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun RowScope.TopBarActionsLambda(
    showKbQa: MutableState<Boolean>,
    showAddDialog: MutableState<Boolean>
) {
    // remember has no keys, so both click lambdas keep the state objects from the first
    // composition. Callers must pass the same instances each time.
    val toggleKbQa: () -> Unit = remember { { showKbQa.value = !showKbQa.value } }
    IconButton(onClick = toggleKbQa) {
        KbQaTitleLambda(showKbQa)
    }
    val openAddDialog = remember { openAddDialogAction(showAddDialog) }
    IconButton(onClick = openAddDialog) {
        Icon(Icons.Default.Add, contentDescription = "添加")
    }
}
