package com.raltero.app.viewmodel

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.DownloadSaver
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel : ViewModel() {
    fun incrementSessionUsage() {
        viewModelScope.launch {
            // With no logged-in user, nothing is counted.
            val current = _uiState.value.user ?: return@launch
            val updated = current.copy(
                sessionUsedThisMonth = current.sessionUsedThisMonth + 1,
                updatedAt = System.currentTimeMillis(),
            )
            database.userDao().updateUser(updated)
            saveLoginState(updated)
            _uiState.update { it.copy(user = updated) }
        }
    }

    fun loadCaptcha() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingCaptcha = true) }

            var attempts = 0
            while (attempts < 3) {
                try {
                    // The client is looked up again on every attempt. When no factory instance
                    // exists, a new adapter is built each time.
                    val client = BackendFactory.instance ?: CtyunBackendAdapter(EngineConstants)
                    val result = client.getCaptcha()
                    if (result.isSuccess) {
                        @Suppress("UNCHECKED_CAST")
                        val data = result.getOrNull() as? Map<String, Any>
                        val token = data?.get("captchaToken") as? String ?: ""
                        val image = data?.get("captchaImage") as? String ?: ""
                        // A successful result with a blank or missing token counts as a failed
                        // attempt and is retried.
                        if (token.isNotBlank()) {
                            _uiState.update {
                                it.copy(
                                    captchaToken = token,
                                    captchaImage = image,
                                    captchaAnswer = "",
                                    isLoadingCaptcha = false,
                                )
                            }
                            return@launch
                        }
                    }
                    val ex = result.exceptionOrNull()
                    if (ex != null) {
                        Log.w("AuthViewModel", "loadCaptcha failed (attempt ${attempts + 1}/3): ${ex.message}")
                    }
                } catch (e: Exception) {
                    Log.w("AuthViewModel", "loadCaptcha exception (attempt ${attempts + 1}/3): ${e.message}")
                }

                attempts++
                if (attempts < 3) {
                    // The pause runs only between attempts, so three failures take about two
                    // seconds of waiting rather than three.
                    delay(1000L)
                }
            }

            // After three failed attempts the previous captcha token and image stay in state; only
            // the loading flag is reset.
            _uiState.update { it.copy(isLoadingCaptcha = false) }
            Log.w("AuthViewModel", "loadCaptcha: 3 次重试均失败")
        }
    }

    fun loginWithUser(user: User) {
        viewModelScope.launch {
            database.userDao().insertUser(user)
            saveLoginState(user)
            recordSuccessfulLogin()
            // The user id is set on every service before the logged-in state is published, and the
            // admin config sync runs only after that.
            BackendFactory.instance?.setUserId(user.id)
            CloudService.userId = user.id
            MemberManager.setUserId(user.id)
            _uiState.update { it.copy(isLoggedIn = true, user = user, isLoading = false) }

            syncAdminConfigAfterLogin()
        }
    }

    fun logout() {
        viewModelScope.launch {
            // 通知后端注销
            val logoutResult = SubscriptionManager.markLogout()
            // A failed backend logout is only logged. Local credentials below are cleared either
            // way.
            if (logoutResult.isFailure) {
                Log.w("AuthViewModel", "后端logout标记失败: ${logoutResult.exceptionOrNull()?.message}")
            } else {
                Log.d("AuthViewModel", "后端logout标记成功")
            }

            dataStore.edit { prefs ->
                prefs.remove(UserPreferenceKeys.TOKEN_KEY)
                prefs.remove(UserPreferenceKeys.NICKNAME)
                prefs.remove(UserPreferenceKeys.ROLE)
                prefs.remove(UserPreferenceKeys.PROFESSION_NAME)
                prefs.remove(UserPreferenceKeys.MEMBER_LEVEL)
                prefs.remove(UserPreferenceKeys.PHONE)
                prefs.remove(UserPreferenceKeys.WECHAT_OPENID)
                prefs.remove(UserPreferenceKeys.USER_ID_KEY)
            }
            BackendFactory.instance?.setUserId("")
            CloudService.userId = ""
            (BackendFactory.instance as? CtyunBackendAdapter)?.setToken("")
            DownloadSaver.currentRole = "professional"
            _uiState.update { it.copy(isLoggedIn = false, user = null) }
        }
    }
}
