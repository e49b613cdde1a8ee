package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

/**
 * Three-source admin detection: user.role / phone whitelist / remote API check.
 * The caller passes all needed state by value (user, backend) or by reference (MutableState).
 */
suspend fun profileAdminCheck(
    user: User?,
    backend: BackendMarker,
    isAdminStatsVisible: MutableState<Boolean>
) {
    // 优先从用户数据检查admin角色
    if (user?.role == "admin") {
        isAdminStatsVisible.value = true
        return
    }
    // 回退到本地白名单检查（为空：管理员只来自角色或远程白名单）
    val whitelist = listOf<String>()
    // The auth token is checked against the same list as the phone; the backend client's token
    // wins, with CloudService.authToken used only when that is null.
    if (whitelist.contains(user?.phone ?: "") ||
        whitelist.contains(
            BackendFactory.backend?.apiClient?.authToken ?: CloudService.authToken
        )
    ) {
        isAdminStatsVisible.value = true
        return
    }

    // 远程白名单作为最后备选
    val result = (backend as CtyunBackendAdapter).checkAdminWhitelist()
    // A failed call leaves the visibility state as it was rather than resetting it to false.
    if (result.isSuccess) {
        // A missing or non-Boolean isAdmin entry yields false.
        isAdminStatsVisible.value = (result.getOrNull() as Map<*, *>)["isAdmin"] as? Boolean ?: false
    }
}
