package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 显示添加对话框 */
internal fun ShowAddDialogAction(showAddDialog: MutableState<Boolean>): () -> Unit = { showAddDialog.value = true }
