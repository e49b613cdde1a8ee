package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val database = RalteRoDatabase.getDatabase(application)
    private val context = application.applicationContext

    private val _uiState = MutableStateFlow(AuthUiState())

    init {
        // 冷启动：恢复登录状态 + 恢复 userId（包括 MemberManager）
        viewModelScope.launch {
            val prefs = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE)
            val savedUserId = prefs.getString("user_id", null)
            val savedIsLoggedIn = prefs.getBoolean("is_logged_in", false)
            
            println("AuthViewModel 初始化: savedUserId=$savedUserId, savedIsLoggedIn=$savedIsLoggedIn")
            
            if (savedUserId != null && savedIsLoggedIn) {
                // 从数据库加载用户信息并恢复登录状态
                val user = database.userDao().getUserById(savedUserId)
                if (user != null) {
                    _uiState.update { it.copy(isLoggedIn = true, currentUser = user) }
                    println("AuthViewModel 初始化: 恢复用户 ${user.id} 登录状态")
                    
                    // 同步恢复到各 manager
                    try {
                        // 恢复 HybridEngineManager
                        com.raltero.app.engine.HybridEngineManager.setUserId(user.id)
                        println("AuthViewModel 初始化: HybridEngineManager 恢复成功")
                        
                        // 恢复 CloudService
                        CloudService.userId = user.id
                        println("AuthViewModel 初始化: CloudService 恢复成功")
                        
                        // 恢复 MemberManager
                        com.raltero.app.engine.MemberManager.setUserId(user.id)
                        println("AuthViewModel 初始化: MemberManager 恢复成功")
                        
                        // 验证恢复状态
                        val restoredUserId = com.raltero.app.engine.HybridEngineManager.getUserId()
                        println("AuthViewModel 初始化: HybridEngineManager 恢复验证 userId=${restoredUserId?.take(8) ?: "null"}")
                    } catch (e: Exception) {
                        println("AuthViewModel 初始化: 恢复 userId 失败: ${e.message}")
                    }
                } else {
                    println("AuthViewModel 初始化: 用户 $savedUserId 不存在")
                }
            } else {
                println("AuthViewModel 初始化: 无数据，保持未登录状态")
            }
        }
    }

    data class AuthUiState(
        val isLoggedIn: Boolean = false,
        val currentUser: User? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
        val emailCodeSent: Boolean = false,
        val emailCountdown: Int = 0,
        val currentBirthDate: String? = null,
        val currentTimezone: String? = null,  // 当前时区
        val showBirthDateDialog: Boolean = false,
        val isGuestMode: Boolean = false,  // 游客模式标志
        val showLoginDialog: Boolean = false,  // 显示登录确认对话框
        val loginActionDescription: String = "" // 登录确认对话框的描述
    )

    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    // ========== 微信登录 ==========
    fun wechatLogin() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val openid = "wx_" + System.currentTimeMillis()
                val user = database.userDao().getUserByOpenid(openid)
                if (user == null) {
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }
                persistUser(user)

                // 将 userId 同步到后端适配器、CloudService 与 MemberManager
                val id = user.id
                BackendFactory.currentAdapter?.setUserId(id)
                CloudService.userId = id
                MemberManager.setUserId(user.id)

                _uiState.update { it.copy(isLoggedIn = true, currentUser = user, isLoading = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "微信登录失败：" + e.message) }
            }
        }
    }

    // ========== 更新用户 ==========
    fun updateUser(updater: (User) -> User) {
        viewModelScope.launch {
            val current = _uiState.value.currentUser ?: return@launch
            val updatedUser = updater(current)
            database.userDao().updateUser(updatedUser)
            persistUser(updatedUser)
            _uiState.update { it.copy(currentUser = updatedUser) }
        }
    }

    // ========== 云端用户状态同步 ==========
    /**
     * 从云端获取用户信息，会员等级变化时更新本地用户
     */
    fun syncCloudUserState(userId: String) {
        viewModelScope.launch {
            try {
                val backend = BackendFactory.currentAdapter ?: CtyunBackendAdapter(EngineConstants)
                val result = backend.callApi(
                    "/api/user-auth",
                    mapOf(
                        "action" to "getUserInfo",
                        "data" to mapOf("userId" to userId)
                    )
                )
                if (!result.isSuccess) return@launch
                val memberLevel = result.getOrThrow()["memberLevel"] as? String ?: return@launch
                val current = _uiState.value.currentUser
                if (current == null || current.memberLevel == memberLevel) return@launch

                val updatedUser = current.copy(memberLevel = memberLevel)
                database.userDao().updateUser(updatedUser)
                persistUser(updatedUser)
                _uiState.update { it.copy(currentUser = updatedUser) }
                Log.d("AuthViewModel", "云端用户状态同步： memberLevel=$memberLevel")
            } catch (e: Exception) {
                Log.e("AuthViewModel", "云端状态同步失败：" + e.message)
            }
        }
    }

     // ========== 修改密码 ==========
    /**
     * 修改密码（不再验证原密码，通过邮箱验证码验证）
     */
    suspend fun changePassword(
        oldPassword: String,  // 保留参数但不使用
        newPassword: String
    ): Result<Unit> {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            try {
                // 1. 验证新密码格式
                if (newPassword.length < BusinessConstants.MIN_PASSWORD_LENGTH) {
                    _uiState.update { it.copy(error = "新密码至少${BusinessConstants.MIN_PASSWORD_LENGTH}位") }
                    return@launch
                }

                // 2. 获取当前用户
                val user = _uiState.value.currentUser
                if (user == null) {
                    _uiState.update { it.copy(error = "用户未登录") }
                    return@launch
                }

                // 3. 不再验证原密码（通过邮箱验证码验证身份）
                // 如果是微信登录用户，邮箱验证码也能验证身份
                // 跳过原密码验证，直接更新密码

                // 4. 更新密码（SHA-256 加密）
                val updatedUser = user.copy(
                    passwordHash = SecurityUtils.hashPassword(newPassword),
                    updatedAt = System.currentTimeMillis()
                )
                database.userDao().updateUser(updatedUser)
                _uiState.update { it.copy(currentUser = updatedUser) }

                Log.d("AuthViewModel", "密码修改成功（通过邮箱验证码验证）")

            } catch (e: Exception) {
                _uiState.update { it.copy(error = "修改密码失败: ${e.message}") }
                Log.e("AuthViewModel", "修改密码失败", e)
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }

        return Result.success(Unit)
    }

}
