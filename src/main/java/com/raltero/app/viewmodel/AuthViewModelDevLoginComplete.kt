/*
 * Completes a dev login by handing the user id to the backend, cloud and member services, storing
 * the role and a token, then marking the UI logged in and syncing admin config.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.AppSession
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.flow.update

private suspend fun AuthViewModel.devLoginComplete(user: User) {
    BackendFactory.backend?.setUserId(user.id)
    CloudService.userId = user.id
    MemberManager.setUserId(user.id)
    AppSession.currentRole = user.role
    // Saves an empty token when the backend is not a CtyunBackendAdapter or yields no token.
    val realToken = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.getToken() ?: ""
    saveAuthToken(realToken)
    _uiState.update {
        it.copy(
            isLoggedIn = true,
            user = user,
            isLoading = false,
            wechatUser = null
        )
    }
    syncAdminConfigAfterLogin()
    Log.d("AuthViewModel", "DEV_LOGIN complete: isLoggedIn=true, userId=${user.id}")
}
