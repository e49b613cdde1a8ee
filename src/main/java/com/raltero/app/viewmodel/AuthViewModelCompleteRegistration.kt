package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunApiClient
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.flow.update

/**
 * 注册新用户：有手机号时先尝试云端注册，失败则使用本地生成的用户 ID，随后写入本地数据库并完成登录。
 */
private suspend fun AuthViewModel.completeRegistration(phone: String, nickname: String, role: String, professionName: String, wechatOpenid: String) {
    _uiState.update { it.copy(isLoading = true, error = null) }
    
    try {
        // 尝试云端注册
        var cloudUserId = "user_${System.currentTimeMillis()}"
        var memberLevel = "free"
        
        // An empty phone skips the backend entirely, so the user exists only locally.
        if (phone.isNotEmpty()) {
            // 带手机号才尝试云端注册
            val backend = BackendFactory.backend ?: CtyunBackendAdapter(CtyunApiClient)
            val result = backend.register(
                phone = phone,
                nickname = nickname,
                deviceModel = deviceModel,
                deviceId = deviceId
            )
            
            result.onSuccess { data ->
                cloudUserId = data["userId"] as? String ?: "user_${System.currentTimeMillis()}"
                memberLevel = data["memberLevel"] as? String ?: "free"
                // 写入 BackendFactory.backend 和 CloudService
                BackendFactory.backend?.setUserId(cloudUserId)
                com.raltero.app.cloud.CloudService.userId = cloudUserId
                saveAuthToken(data["token"] as? String ?: "")
                Log.d("AuthViewModel", "云端注册成功: userId=$cloudUserId")
            }
            result.onFailure { e ->
                Log.w("AuthViewModel", "云端注册失败，使用本地注 ${e.message}")
                // On failure the ID is regenerated and memberLevel stays "free".
                cloudUserId = "user_${System.currentTimeMillis()}"
            }
        } else {
            cloudUserId = "user_${System.currentTimeMillis()}"
        }

        // Any exception from here on reaches the catch, leaving isLoggedIn unchanged and showing
        // an error.
        val initialQuota = AdminConfigManager.getNewSessionQuota()
        val user = User(

            id = cloudUserId,
            name = nickname,
            phone = phone,
            role = role,
            profession = professionName,
            wechatOpenid = wechatOpenid,
            memberLevel = memberLevel,
            quota = initialQuota,
            deviceModel = deviceModel,
            deviceId = deviceId
        )
        
        // 保存到本地数据库

        database.userDao().insertUser(user)
        saveLoginState(user)
        recordSuccessfulLogin()

        
        // 设置 MemberManager
        MemberManager.setUserId(cloudUserId)
        
        // The UI reports logged in only after the user is stored; admin config syncs last.
        _uiState.update {
            it.copy(
                isLoggedIn = true,
                user = user,
                isLoading = false
            )
        }
        syncAdminConfigAfterLogin()
    } catch (e: Exception) {
        Log.e("AuthViewModel", "注册异常: ${e.message}")
        _uiState.update {
            it.copy(
                error = "注册失败${e.message}",
                isLoading = false
            )
        }
    }
}
