package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 收起角色 Sheet */
internal fun hideRoleSheetAction(
    showRoleSheet: MutableState<Boolean>,
): () -> Unit = {
    showRoleSheet.value = false
}
