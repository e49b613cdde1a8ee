/*
 * Sets a new password for the signed-in user without checking the old one. It checks the new
 * password's length, hashes it, writes the updated user through the user DAO, and copies that user
 * into the UI state. The outcome is reported twice: as the returned Result and through the state's
 * loading and error fields.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// Moved out of AuthViewModel: it needs BusinessConstants, SecurityUtils and User.passwordHash,
// which no file declares (left out of the build, README "Left out").

// ========== 修改密码 ==========
/**
 * 修改密码（不再验证原密码，通过邮箱验证码验证）
 */
suspend fun AuthViewModel.changePassword(
    oldPassword: String,  // 保留参数但不使用
    newPassword: String
): Result<Unit> {
    // The run block lets each early failure leave with return@run while the finally below still
    // runs; for example, a password shorter than MIN_PASSWORD_LENGTH returns a failure with the
    // same text set as error.
    val result: Result<Unit> = run {
        _uiState.update { it.copy(loading = true, error = null) }
        
        try {
            // 1. 验证新密码格式
            if (newPassword.length < BusinessConstants.MIN_PASSWORD_LENGTH) {
                _uiState.update { it.copy(error = "新密码至少${BusinessConstants.MIN_PASSWORD_LENGTH}位") }
                return@run Result.failure(IllegalArgumentException("新密码至少${BusinessConstants.MIN_PASSWORD_LENGTH}位"))
            }

            // 2. 获取当前用户
            val user = _uiState.value.user
            // This check comes after the length test, so a too-short password reports the length
            // error even when no user is signed in.
            if (user == null) {
                _uiState.update { it.copy(error = "用户未登录") }
                return@run Result.failure(IllegalStateException("用户未登录"))
            }

            // 3. 不再验证原密码（通过邮箱验证码验证身份）
            // 如果是微信登录用户，邮箱验证码也能验证身份
            // 跳过原密码验证，直接更新密码

            // 4. 更新密码（SHA-256 加密）
            val updatedUser = user.copy(
                passwordHash = SecurityUtils.hashPassword(newPassword),
                updatedAt = System.currentTimeMillis()
            )
            // The database is written before the state, so if updateUser throws, the state keeps
            // the old user and the catch sets the error.
            database.userDao().updateUser(updatedUser)
            _uiState.update { it.copy(user = updatedUser) }

            Log.d("AuthViewModel", "密码修改成功（通过邮箱验证码验证）")
            Result.success(Unit)

        } catch (e: Exception) {
            _uiState.update { it.copy(error = "修改密码失败: ${e.message}") }
            Log.e("AuthViewModel", "修改密码失败", e)
            Result.failure(e)
        } finally {
            // This runs on every path out of the block, including the early returns, so loading
            // does not stay true.
            _uiState.update { it.copy(loading = false) }
        }
    }

    return result
}
