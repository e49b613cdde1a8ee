package com.raltero.app.viewmodel

import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class AuthState(
    val isLoggedIn: Boolean = false,
    val user: User? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val countdown: Int = 0,
    val showForgotPassword: Boolean = false,
    val forgotStep: Int = 0
)

class AuthViewModel : ViewModel() {
    private val db = AppDatabase.getDatabase(RalteRoApp.instance)
    private val deviceId = Settings.Secure.getString(
        RalteRoApp.instance.contentResolver,
        Settings.Secure.ANDROID_ID
    ) ?: ""
    private val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"

    private val _uiState = MutableStateFlow(AuthState())

    fun phoneLogin(phone: String, verifyCode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                if (verifyCode.length < 4) {
                    _uiState.update { it.copy(isLoading = false, error = "验证码格式不正确") }
                    return@launch
                }

                var user = db.userDao().getUserByPhone(phone)

                if (user != null) {
                    saveLoginState(user)
                    BackendFactory.client?.setUserId(user.id)
                    CloudService.userId = user.id
                    MemberManager.setUserId(user.id)
                    _uiState.update { it.copy(isLoading = false, isLoggedIn = true, user = user) }
                    return@launch
                }

                // Unknown locally: register/log in through the cloud backend
                val result = BackendFactory.client ?: CtyunBackendAdapter(EngineConstants)
                val context = result.login(phone, deviceId, deviceModel)
                if (context.isFailure) {
                    Log.w("AuthViewModel", "云端登录失败: ${context.exceptionOrNull()?.message}")
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }
                val data = context.getOrNull() ?: emptyMap()
                val userId = (data["userId"] as? String) ?: ""
                if (userId.isEmpty()) {
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }

                user = buildUser(data)
                db.userDao().insertUser(user)
                saveLoginState(user)
                BackendFactory.client?.setUserId(userId)
                CloudService.userId = userId
                MemberManager.setUserId(userId)
                _uiState.update { it.copy(isLoading = false, isLoggedIn = true, user = user) }

            } catch (e: Exception) {
                Log.e("AuthViewModel", "登录异常: ${e.message}")
                _uiState.update { it.copy(isLoading = false, error = "登录失败：${e.message}") }
            }
        }
    }

    private suspend fun saveLoginState(user: User) {
        val prefs = RalteRoApp.encryptedPrefs
        prefs.edit()
            .putString("current_user_id", user.id)
            .putString("current_user_phone", user.phone)
            .putBoolean("is_logged_in", true)
            .apply()
    }

    private fun buildUser(data: Map<String, Any?>): User {
        val id = (data["userId"] as? String) ?: java.util.UUID.randomUUID().toString()
        val phone = (data["phone"] as? String) ?: ""
        val nickname = (data["nickname"] as? String) ?: "知语通用户"
        val membershipLevel = (data["membershipLevel"] as? String) ?: "free"
        val membershipTierText = (data["membershipTier"] as? String) ?: "免费用户"
        val level = (data["level"] as? String) ?: "普通用户"
        val points = (data["points"] as? Number)?.toInt() ?: 0
        val memberExpiry = (data["memberExpiry"] as? Number)?.toLong() ?: 0L
        val memberExpireAt = (data["memberExpireAt"] as? String) ?: ""
        val isMember = (data["isMember"] as? Boolean) ?: false
        val memberCountdown = (data["memberCountdown"] as? String) ?: ""

        return User(
            id = id,
            phone = phone,
            nickname = nickname,
            membershipLevel = membershipLevel,
            membershipTierText = membershipTierText,
            level = level,
            points = points,
            memberExpiry = memberExpiry,
            memberExpireAt = memberExpireAt,
            isMember = isMember,
            memberCountdown = memberCountdown
        )
    }
}
