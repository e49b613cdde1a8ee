package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.DetectedRole
import com.raltero.app.viewmodel.SessionViewModel

/**
 * 确认识别出的角色并收起 Sheet。
 */
internal fun confirmDetectedRoleAction(
    viewModel: SessionViewModel,
    detected: DetectedRole,                                        // 识别出的角色
    showRoleSheet: MutableState<Boolean>,
): () -> Unit = {
    viewModel.confirmRoles(mapOf(detected.role to detected.label))
    showRoleSheet.value = false  // UI 侧隐藏面板
}
