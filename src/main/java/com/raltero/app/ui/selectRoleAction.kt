package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.SessionViewModel

/**
 * 选择角色：调 ViewModel.selectRole 并收起 Sheet。
 */
internal fun selectRoleAction(
    viewModel: SessionViewModel,
    role: String,
    label: String,
    showRoleSheet: MutableState<Boolean>,
): () -> Unit = {
    viewModel.selectRole(role, label)
    showRoleSheet.value = false  // UI 侧隐藏面板
}
