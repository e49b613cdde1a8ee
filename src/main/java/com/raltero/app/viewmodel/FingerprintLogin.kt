/*
 * Performs the fingerprint login path, which makes no biometric check itself and authenticates
 * through the same backend.deviceLogin call as the direct login; a refusal is logged with the
 * failure's message and shown as an error. On success it merges the server's profile fields into
 * the local user and persists them. It then spreads the user id to the backend, CloudService and
 * MemberManager, stamps the subscription login time as biometric, saves the token and marks the UI
 * logged in.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.flow.update

internal suspend fun AuthViewModel.runFingerprintLogin(localUser: User) {
    uiState.update { it.copy(loading = true, error = null) }
    try {
        val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
        val result = backend.deviceLogin(deviceModel, deviceId)
        val data = result.getOrNull()
        // needVerify counts only when it is a Boolean true, so a missing key lets login proceed.
        val needVerify = data?.get("needVerify") as? Boolean ?: false

        if (result.isFailure || data == null || needVerify) {
            // 本机登录被拒（设备未授权等）→ 回退验证码路径
            Log.w("AuthViewModel", "指纹登录被拒(设备未授权)，回退短信验证码: ${result.exceptionOrNull()?.message}")
            uiState.update {
                it.copy(
                    loading = false, error = "指纹登录失败，请使用短信验证码登录"
                )
            }
            return
        }

        val userId = data["userId"] as? String ?: localUser.id
        val serverRole = data["role"] as? String ?: localUser.role
        val serverPhone = data["phone"] as? String ?: localUser.phone
        val nickname = data["nickname"] as? String ?: localUser.nickname

        val user = localUser.copy(
            id = userId, nickname = nickname, phone = serverPhone, role = serverRole
        )
        database.userDao().insertUser(user)

        saveLoginState(user)
        recordSuccessfulLogin()
        BackendFactory.backend?.setUserId(userId)
        CloudService.userId = userId
        MemberManager.setUserId(userId)
        // A failure to record the biometric login time is swallowed so that it cannot turn a
        // successful login into an error.
        try { SubscriptionManager.updateLoginTime("biometric") } catch (e: Exception) { /* 失败时忽略 */ }
        // A missing or non-String token is saved as an empty string.
        val token = data["token"] as? String ?: ""
        saveAuthToken(token)

        uiState.update {
            it.copy(
                isLoggedIn = true, user = user, loading = false
            )
        }
        Log.i("AuthViewModel", "指纹登录成功: userId=$userId")
        syncAdminConfigAfterLogin()

    } catch (e: Exception) {
        Log.e("AuthViewModel", "指纹登录异常: ${e.message}")
        uiState.update {
            it.copy(
                loading = false, error = "指纹登录失败：${e.message}"
            )
        }
    }
}
