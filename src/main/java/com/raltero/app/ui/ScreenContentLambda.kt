/*
 * Builds the personal knowledge base top app bar. It has a back button that calls onBack, and it
 * hands both state holders to TopBarActionsLambda so those buttons can toggle Q&A and open the add
 * dialog.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * TopAppBar is an experimental Material 3 API, so this opt-in is needed for the call to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PersonalKnowledgeTopBar(
    onBack: () -> Unit,
    showKbQa: MutableState<Boolean>,
    showAddDialog: MutableState<Boolean>
) {
    TopAppBar(
        title = { Text("个人知识库") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = "返回")
            }
        },
        actions = { TopBarActionsLambda(showKbQa, showAddDialog) }
    )
}
