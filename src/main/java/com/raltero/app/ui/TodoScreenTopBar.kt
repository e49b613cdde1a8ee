package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodoScreenTopBar(onBack: () -> Unit, showCreateDialog: MutableState<Boolean>) {
    TopAppBar(
        title = { Text(stringResource(R.string.todo_title_main)) },
        navigationIcon = { TodoScreenNavigationIcon(onBack) },
        actions = {
            TodoScreenCreateAction(showCreateDialog)
        }
    )
}

/**
 * Declared on RowScope so it can only be placed inside the actions row of the bar.
 */
@Composable
fun RowScope.TodoScreenCreateAction(showCreateDialog: MutableState<Boolean>) {
    IconButton(onClick = { showCreateDialog.value = true }) {
        Icon(Icons.Default.Add, contentDescription = "新增待办")
    }
}
