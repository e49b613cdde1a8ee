/*
 * Logs a user in by device identity: backend.deviceLogin checks deviceModel and deviceId, and on
 * acceptance the server's profile fields are merged into the local user and stored. The user id is
 * then handed to the backend, CloudService and MemberManager before the UI turns logged in. A
 * failed result, a null payload or a needVerify flag ends in an error state instead.
 */
package com.raltero.app.viewmodel

import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.flow.update

internal suspend fun AuthViewModel.runDirectLogin(localUser: User) {
    uiState.update { it.copy(loading = true, error = null) }
    try {
        // If BackendFactory.backend is null, this adapter serves only the login call, and the
        // setUserId further down is skipped.
        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
        val result = backend.deviceLogin(deviceModel, deviceId)
        val data = result.getOrNull()
        val needVerify = data?.get("needVerify") as? Boolean ?: false

        if (result.isFailure || data == null || needVerify) {
            // 本机登录被拒 → 回退短信验证码
            uiState.update {
                it.copy(
                    loading = false,
                    error = "本机登录已失效，请使用短信验证码登录"
                )
            }
            return
        }

        // Server values win only when they are Strings, so a reply lacking role keeps
        // localUser.role.
        val userId = data["userId"] as? String ?: localUser.id
        val serverRole = data["role"] as? String ?: localUser.role
        val serverPhone = data["phone"] as? String ?: localUser.phone
        val nickname = data["nickname"] as? String ?: localUser.nickname

        val user = localUser.copy(
            id = userId,
            nickname = nickname,
            phone = serverPhone,
            role = serverRole
        )
        database.userDao().insertUser(user)

        saveLoginState(user)
        BackendFactory.backend?.setUserId(userId)
        CloudService.userId = userId
        MemberManager.setUserId(userId)
        recordSuccessfulLogin()
        val token = data["token"] as? String ?: ""
        saveAuthToken(token)

        uiState.update {
            it.copy(
                isLoggedIn = true, user = user, loading = false
            )
        }
        syncAdminConfigAfterLogin()

    } catch (e: Exception) {
        uiState.update {
            it.copy(
                loading = false, error = "本机登录失败：${e.message}"
            )
        }
    }
}
