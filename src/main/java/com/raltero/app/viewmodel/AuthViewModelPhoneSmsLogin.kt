/*
 * Logs a user in with a phone number and SMS code, as an extension on AuthViewModel. The backend
 * first checks the code. If a local user has that phone, that user is logged in. Otherwise the
 * backend login call supplies the user id and token, and the user is stored locally. Both success
 * paths save login state and token, sync the id into BackendFactory.backend and CloudService, set
 * uiState, then call syncAdminConfigAfterLogin; if neither path yields a user, uiState asks for
 * role selection.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.User
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.flow.update

/**
 * Sets loading before any network call; every exit below clears it, including the catch for any
 * thrown Exception.
 */
internal suspend fun AuthViewModel.runPhoneSmsLogin(phone: String, verifyCode: String) {
    uiState.update { it.copy(loading = true, error = null) }
    try {
        // ── P6: Verify SMS code via backend ──
        val client = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
        val verifyResult = client.verifySmsCode(
            phone = phone,
            code = verifyCode,
            deviceModel = deviceModel,
            deviceSn = deviceId
        )

        // A failed result falls back to an empty map; a non-empty userId also counts as verified
        val verifyMap = verifyResult.getOrNull() ?: emptyMap()
        // An explicit "verified" Boolean wins even when a userId is present: {"verified": false,
        // "userId": "u1"} fails, {"userId": "u1"} passes, and {} gives null, which the check below
        // treats as failure.
        val isVerified = verifyMap["verified"] as? Boolean ?: (verifyMap["userId"] as? String)?.isNotEmpty()
        if (isVerified != true) {
            // Try to extract user-facing message from the exception or result
            // ── 区分"用户不存在"错误给友好提示，其他错误显示技术细节 ──
            val errMsg = verifyResult.exceptionOrNull()?.message ?: ""
            uiState.update { it.copy(loading = false, error = when {
                errMsg.contains("用户不存在") || errMsg.contains("未注册") ->
                    "该手机号未注册，正在为您自动创建账号，请重新获取验证码后登录"
                // Only the first 24 characters of an HTTP error message are shown to the user.
                errMsg.startsWith("HTTP") -> "登录服务暂不可用（${errMsg.take(24)}），请稍后重试"
                errMsg.isNotBlank() -> "登录失败：${errMsg}"
                else -> "验证码错误或已过期"
            }) }
            return
        }

        // Verified: log in with the local user if one exists
        val existing = database.userDao().getUserByPhone(phone)
        if (existing != null) {
            saveLoginState(existing)
            recordSuccessfulLogin()
            val uid = existing.id
            BackendFactory.backend?.setUserId(uid)      // 同步后端客户端
            com.raltero.app.cloud.CloudService.userId = uid  // 同步云端身份
            // Falls back to an empty token when the backend is absent, not a CtyunBackendAdapter,
            // or holds no token.
            val authToken = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.accessToken ?: ""
            saveAuthToken(authToken)
            uiState.update { it.copy(user = existing, isLoggedIn = true, loading = false) }
            // ── P6-Diag: 短信验证登录后确认后端客户端有 token ──
            val btLen = (BackendFactory.backend as? com.raltero.app.engine.backend.CtyunBackendAdapter)?.apiClient?.accessToken?.length ?: 0
            // Without the adapter this reports the CloudService id assigned just above.
            val btUid = (BackendFactory.backend as? com.raltero.app.engine.backend.CtyunBackendAdapter)?.apiClient?.userId ?: com.raltero.app.cloud.CloudService.userId
            android.util.Log.i("AuthViewModel", "P6-Diag: after verifySmsCode, BackendFactory.authToken length=$btLen, currentUserId=$btUid")

            // Sync cloud user state
            syncCloudUserState(existing.id)
            // ── SMS login updates login time ──
            try { com.raltero.app.billing.SubscriptionManager.updateLoginTime("sms") } catch (e: Exception) {
                // A failure here is only logged and does not undo the login already saved.
                Log.w("AuthViewModel", "P6-Diag: updateLoginTime failed: ${e.message}")
            }
            syncAdminConfigAfterLogin()
            return
        }

        // ── verify 通过但本地无用户 → 通过后端登录获取 token ──
        val loginResult = (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)).login(
            phone = phone,
            deviceModel = deviceModel,
            deviceSn = deviceId
        )
        // A failed login or an empty userId falls through to role selection below.
        if (loginResult.isSuccess) {
            val loginMap = loginResult.getOrNull() ?: emptyMap()
            val userId = loginMap["userId"] as? String ?: ""
            if (userId.isNotEmpty()) {
                // The entered phone overrides whatever phone buildUser derives from the map.
                val user = buildUser(loginMap).copy(phone = phone)
                database.userDao().insertUser(user)
                saveLoginState(user)
                recordSuccessfulLogin()
                BackendFactory.backend?.setUserId(userId)      // 同步后端客户端
                com.raltero.app.cloud.CloudService.userId = userId  // 同步云端身份
                val token = loginMap["token"] as? String ?: ""
                saveAuthToken(token)
                uiState.update { it.copy(user = user, isLoggedIn = true, loading = false) }
                // Unlike the existing-user path, errors here are ignored without logging.
                try { com.raltero.app.billing.SubscriptionManager.updateLoginTime("sms") } catch (_: Exception) {}
                syncAdminConfigAfterLogin()
                return
            }
        }

        // 后端登录未成功（新手机号）：转入注册页选择角色，completeRegistration 以所选角色完成注册
        uiState.update { it.copy(loading = false, needRoleSelection = true, user = User(id = phone, phone = phone)) }
    } catch (e: Exception) {
        android.util.Log.e("AuthViewModel", "短信登录异常: ${e.message}")
        // A null exception message shows up as the text "null" in the error.
        uiState.update { it.copy(loading = false, error = "登录失败：${e.message}") }
    }
}
