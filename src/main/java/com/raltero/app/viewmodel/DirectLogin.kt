package com.raltero.app.viewmodel

import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.flow.update

internal suspend fun AuthViewModel.runDirectLogin(localUser: User) {
    // Clears any earlier error so a stale message does not show while loading.
    _uiState.update { it.copy(isLoading = true, error = null) }
    try {
        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants)
        val result = backend.deviceLogin(deviceModel, deviceId)
        val data = result.getOrNull()
        // A missing or non-Boolean needVerify counts as false.
        val needVerify = data?.get("needVerify") as? Boolean ?: false

        // Any rejection leaves isLoggedIn untouched and steers the user to SMS code login.
        if (result.isFailure || data == null || needVerify) {
            // 本机登录被拒 → 回退短信验证码
            _uiState.update {
                it.copy(
                    isLoading = false,
                    error = "本机登录已失效，请使用短信验证码登录"
                )
            }
            return
        }

        // Each field keeps the local value when the server omits it or sends a non-string.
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
        // A missing token is saved as an empty string.
        val token = data["token"] as? String ?: ""
        saveAuthToken(token)

        _uiState.update {
            it.copy(
                isLoggedIn = true, currentUser = user, isLoading = false
            )
        }
        syncAdminConfigAfterLogin()

    } catch (e: Exception) {
        // Steps finished before the exception, such as the database insert, are not undone.
        _uiState.update {
            it.copy(
                isLoading = false, error = "本机登录失败：${e.message}"
            )
        }
    }
}
