/*
 * Turns sign-in state and voice requests into NavController moves, runs a one-time update check,
 * supplies the sign-in tasks and draws a few settings cards. The login flag from AuthViewModel is
 * joined with SharedEngineState.result, and signing out routes to "login". Voice routes from
 * SharedUiState.pendingNavigation are followed as they arrive. The update check writes its outcome
 * into MutableState the caller owns, so the caller decides when the dialog shows. Failures in the
 * sign-in tasks are logged and stop there.
 */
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
import com.raltero.app.engine.TtsEngine
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.update.UpdateChecker
import com.raltero.app.update.VersionInfo
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * 监听登录状态与引擎状态的组合，按登录状态处理导航。
 */
internal suspend fun collectAuthNavigation(
    authViewModel: AuthViewModel,
    navController: NavController
) {
    // combine only emits after both flows have emitted once, then again whenever either one does;
    // the engine state is dropped, so while signed out every new engine result calls
    // navigate("login") again, and launchSingleTop keeps those calls from stacking copies.
    combine(
        authViewModel.uiStateFlow.map { it.isLoggedIn }.distinctUntilChanged(),
        SharedEngineState.result
    ) { isLoggedIn, engineState ->
        isLoggedIn to engineState
    }.collect { (isLoggedIn, _) ->
        if (!isLoggedIn) {
            navController.navigate("login") {
                // Removing "home" inclusively from the back stack means
                // Back on the login screen cannot return to it.
                popUpTo("home") { inclusive = true }
                // Logged out at the start, the start route is already "login": reused, not stacked (a
                // second login entry would run the login screen's success navigation twice).
                launchSingleTop = true
            }
        }
    }
}

/**
 * 监听语音导航请求，自动导航到对应页面。
 */
internal suspend fun observeNavigationRequests(
    navController: NavController
) {
    // Each emitted route is navigated to; asking for the route already on top reuses that entry
    // instead of pushing a second one.
    SharedUiState.pendingNavigation.collect { route: String ->
        navController.navigate(route) {
            launchSingleTop = true
        }
    }
}

/**
 * 检查应用更新，仅执行一次；有新版本时显示更新弹窗。
 */
internal suspend fun checkForAppUpdate(
    updateCheckDone: MutableState<Boolean>,
    updateInfo: MutableState<VersionInfo?>,
    showUpdateDialog: MutableState<Boolean>
) {
    // The guard reads the caller's flag, so a relaunched effect that shares the same MutableState
    // skips the check.
    if (updateCheckDone.value) {
        return
    }
    // The flag is set before the suspending check, so a second call during the check, or after it
    // throws, returns early and the check is never retried.
    updateCheckDone.value = true
    val result = UpdateChecker.checkUpdate()
    // Both conditions must hold: a result with hasUpdate true but no versionInfo changes nothing.
    if (result.hasUpdate && result.versionInfo != null) {
        val versionInfo = result.versionInfo
        updateInfo.value = versionInfo
        // updateInfo is filled before the dialog flag flips, so a dialog shown on this flag
        // already has its version data.
        showUpdateDialog.value = true
    }
}

/** The sign-in tasks LoginInitEffect launches side by side once a user is signed in. */
internal fun loginInitTask1(context: Context): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { probeTtsAfterLogin(context) }
/**
 * Each factory only builds a lambda; no work starts until the caller launches it.
 */
internal fun loginInitTask2(context: Context): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { syncCloudSessions(context) }
internal fun loginInitTask3(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { refreshOrgStateAfterLogin() }
internal fun loginInitTask4(context: Context): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { syncSpeakerProfile(context) }

/**
 * 预探测 TTS 引擎：登录后主动执行一次 TTS 引擎探测。
 */
private fun probeTtsAfterLogin(context: Context) {
    try {
        // The application context keeps the engine from holding a reference to the caller's
        // Activity.
        val ttsEngine = TtsEngine(context.applicationContext)
        ttsEngine.startProbe(false)
        Log.i("Navigation", "TTS probe triggered after login")
    } catch (e: Exception) {
        // The exception is logged instead of rethrown, so it does not reach the coroutine that
        // launched this task.
        Log.w("Navigation", "TTS probe failed: ${e.message}")
    }
}

/**
 * 刷新组织/用户状态：登录后刷新组织上下文。
 */
private suspend fun refreshOrgStateAfterLogin() {
    try {
        // Errors here are logged and swallowed in the same way, so a failed refresh leaves the
        // user signed in with whatever org state was there before.
        OrganizationManager.refreshOrgState()
        Log.i("Navigation", "Org state refreshed after login")
    } catch (e: Exception) {
        Log.w("Navigation", "Org state refresh failed: ${e.message}")
    }
}

@Composable
fun SettingItem(title: String, subtitle: String, checked: Boolean, onClick: () -> Unit = {}) {
    var enabled = remember { mutableStateOf(true) }

    // 已选中的条目不再响应点击
    Card(
        onClick = if (!checked) onClick else { {} },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title)
            Text(text = subtitle)
        }
    }
}

/** Auto-save recording setting — toggle in settings */
@Composable
fun AutoSaveRecordingSetting() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The switch position lives only in this remembered state, so it starts at false each time the
    // card enters composition.
    val autoSaveFeature = remember { mutableStateOf(false) }
    val loaded = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12)
    ) {
        // Toggling only rewrites autoSaveFeature, and the recomposition this triggers moves the
        // switch.
        Switch(
            checked = autoSaveFeature.value,
            onCheckedChange = { autoSaveFeature.value = it }
        )
    }
}

@Composable
fun TtsEngineSetting() {
    val context = LocalContext.current
    // remember makes the preferences lookup happen once per composition, not on every
    // recomposition.
    val prefs: SharedPreferences = remember { context.getSharedPreferences("tts_settings", Context.MODE_PRIVATE) }
    // The stored value is read once; the elvis covers a null result, and later changes to
    // "tts_engine" are not picked up while this composable stays in composition.
    val currentEngine by remember { mutableStateOf(prefs.getString("tts_engine", "android") ?: "android") }
    // 引擎切换后重新统计缓存文件数
    val cacheSize = remember(currentEngine) {
        // listFiles returns null when the folder is missing or is not a directory, which shows as
        // 0; otherwise this counts entries, not bytes, so a folder with three files shows "3".
        File(context.cacheDir, "tts_cache").listFiles()?.size ?: 0
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = currentEngine)
            Text(text = cacheSize.toString())
        }
    }
}

@Composable
fun SettingsScreen(
    onBack: () -> Unit = {},
    onEngine: () -> Unit = {},
    onAutoSave: () -> Unit = {},
    onAbout: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Every item passes checked = false, so each click goes to its callback.
            SettingItem(title = "语音引擎", subtitle = "", checked = false, onClick = onEngine)
            SettingItem(title = "自动保存录音", subtitle = "", checked = false, onClick = onAutoSave)
            SettingItem(title = "关于", subtitle = "", checked = false, onClick = onAbout)
        }
    }
}

/**
 * Maps subject keys to Chinese display names; a key that is not among these nine returns null from
 * a plain lookup.
 */
val subjectNames = mapOf(
    "chinese" to "语文", "math" to "数学", "english" to "英语",
    "physics" to "物理", "chemistry" to "化学", "biology" to "生物",
    "politics" to "政治", "history" to "历史", "geography" to "地理"
)
