package com.raltero.app.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raltero.app.SharedUiState
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.SharedEngineState
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.TtsEngine
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.update.UpdateChecker
import com.raltero.app.update.VersionInfo
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * 监听登录状态与引擎状态的组合，按登录状态处理导航。
 */
private suspend fun collectAuthNavigation(
    authViewModel: AuthViewModel,
    navController: NavController
) {
    // Either flow emitting re-runs this check, but only the login flag decides; engine state
    // changes just trigger another pass.
    combine(
        authViewModel.uiStateFlow.map { it.isLoggedIn },
        SharedEngineState.result
    ) { isLoggedIn, engineState ->
        isLoggedIn to engineState
    }.collect { (isLoggedIn, _) ->
        if (!isLoggedIn) {
            navController.navigate("login") {
                // Removing "main" inclusively from the back stack means Back on the login screen
                // cannot return to it.
                popUpTo("main") { inclusive = true }
            }
        }
    }
}

/**
 * 监听语音导航请求，自动导航到对应页面。
 */
private suspend fun observeNavigationRequests(
    navController: NavController
) {
    SharedUiState.pendingNavigation.collect { route: String ->
        navController.navigate(route) {
            // Repeated requests for the route already on top reuse it instead of stacking copies.
            launchSingleTop = true
        }
    }
}

/**
 * 检查应用更新，仅执行一次；有新版本时显示更新弹窗。
 */
private suspend fun checkForAppUpdate(
    updateCheckDone: MutableState<Boolean>,
    updateInfo: MutableState<VersionInfo?>,
    showUpdateDialog: MutableState<Boolean>
) {
    if (updateCheckDone.value) {
        return
    }
    // The flag is set before the suspending check, so a re-entry while it runs returns early, and
    // a check that throws is not retried.
    updateCheckDone.value = true
    val result = UpdateChecker.checkUpdate()
    if (result.hasUpdate && result.versionInfo != null) {
        val versionInfo = result.versionInfo
        updateInfo.value = versionInfo
        showUpdateDialog.value = true
    }
}

/**
 * 云端语音档案同步：登录后从云端同步当前用户的说话人档案
 */
private suspend fun syncSpeakerProfile(context: Context) {
    try {
        val backend = BackendFactory.getBackend()
        // 无后端用户时使用云服务的默认用户
        val userId = backend?.apiClient?.userId ?: CloudService.getUserId()

        val appState = context.applicationContext as RalteRoApp
        SpeakerProfileManager.setCurrentUser(appState, userId)
        SpeakerProfileManager.syncFromCloud(appState)
        Log.i("Navigation", "Speaker profile synced from cloud for user=$userId")
    } catch (e: Exception) {
        // Failure is only logged; the caller carries on.
        Log.w("Navigation", "Speaker profile sync failed: ${e.message}")
    }
}

/**
 * 预探测 TTS 引擎：登录后主动执行一次 TTS 引擎探测。
 */
private fun probeTtsAfterLogin(context: Context) {
    try {
        // The application context outlives any activity, so the engine holds no activity
        // reference.
        val ttsEngine = TtsEngine(context.applicationContext)
        ttsEngine.startProbe(false)
        Log.i("Navigation", "TTS probe triggered after login")
    } catch (e: Exception) {
        Log.w("Navigation", "TTS probe failed: ${e.message}")
    }
}

/**
 * 刷新组织/用户状态：登录后刷新组织上下文。
 */
private suspend fun refreshOrgStateAfterLogin() {
    try {
        OrganizationManager.refreshOrgState()
        Log.i("Navigation", "Org state refreshed after login")
    } catch (e: Exception) {
        Log.w("Navigation", "Org state refresh failed: ${e.message}")
    }
}
