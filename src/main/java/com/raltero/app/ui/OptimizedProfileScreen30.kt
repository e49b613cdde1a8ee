/*
 * Decides whether admin statistics are shown by writing a Compose MutableState, checking the local
 * role, then a fixed id set, then a suspending cloud whitelist call, and stopping at the first
 * check that grants access.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

/**
 * 检查管理员状态
 */
suspend fun checkAdminStatus(
    userRole: String,
    userPhone: String,
    backend: BackendMarker,
    isAdminStatsVisible: MutableState<Boolean>
) {
    // 1. 检查本地角色
    if (userRole == "admin") {
        // Only an exact, case-sensitive "admin" matches, and it skips all network work.
        isAdminStatsVisible.value = true
        return
    }
    
    // 2. 检查预设名单（为空：管理员只来自角色或云端白名单）
    val whiteList = setOf<String>()
    // Uses the backend client's user id, or CloudService.userId if any link in that chain is null.
    val currentId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    if (whiteList.contains(userPhone) || whiteList.contains(currentId)) {
        isAdminStatsVisible.value = true
        return
    }
    
    // 3. 检查云端白名单
    val adminResult = (backend as CtyunBackendAdapter).checkAdminWhitelist()
    // On failure the state is left unchanged; the backend must be a CtyunBackendAdapter, or the
    // cast above throws.
    if (adminResult.isSuccess) {
        // A missing key or non-Boolean value yields false, e.g. "isAdmin" mapped to the string
        // "true".
        val isAd = adminResult.getOrThrow()["isAdmin"] as? Boolean ?: false
        isAdminStatsVisible.value = isAd
    }
}
