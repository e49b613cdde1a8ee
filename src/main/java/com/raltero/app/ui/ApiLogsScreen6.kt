/*
 * Hosts the API call log screen and owns all of its state as remembered holders. It hands those
 * holders both to the loading helpers and to apiLogsContent. On first composition it loads the
 * organisation id. Each time the day range or the org/personal toggle changes, it runs the page
 * loader again. A second overload adapts a NavController so that going back pops the back stack.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.raltero.app.engine.backend.BackendFactory

/**
 * API调用日志界面 - Material Design 3
 *
 * 功能：
 * - 查看AI对话和语音识别的调用记录
 * - 查看使用统计（模型分布、提供商分布）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApiLogsScreen(onBack: () -> Unit = {}) {
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val logs = remember { mutableStateOf<List<ApiLogEntry>>(emptyList()) }
    val stats = remember { mutableStateOf<ApiLogStats?>(null) }
    // The screen opens showing the last 7 days.
    val selectedDays = remember { mutableStateOf(7) }
    // Starts empty; the first LaunchedEffect fills it in.
    val orgId = remember { mutableStateOf("") }
    val showOrgLogs = remember { mutableStateOf(false) }
    val totalLogCount = remember { mutableStateOf(0) }
    val hasMore = remember { mutableStateOf(false) }
    val loadingMore = remember { mutableStateOf(false) }
    // Paging starts at page 1.
    val currentPage = remember { mutableStateOf(1) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered so that BackendFactory.getBackend is called once per composition and not on every
    // recomposition.
    val backend = remember { BackendFactory.getBackend(context) }
    // Keyed on Unit, this runs once while the screen stays composed. ApiLogsScreenLoadOrgId
    // returns a function that is invoked straight away.
    LaunchedEffect(Unit) { ApiLogsScreenLoadOrgId(orgId)() }
    // 切换天数或组织/个人日志时重新加载第 1 页
    LaunchedEffect(selectedDays.value, showOrgLogs.value) {
        // Both selectedDays and showOrgLogs are keys, so a change to either cancels this effect
        // and starts it again, running the loader built from the current holders.
        ApiLogsScreenLaunchLoad(scope, backend, loading, loadingMore, error, showOrgLogs, orgId, selectedDays, stats, totalLogCount, logs, hasMore, currentPage)()
    }
    // Scaffold - UI 组件
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("API调用日志") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The content description gives screen readers a label for the back
                        // button.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "返回")
                    }
                },
            )
        },
        content = apiLogsContent(loading, error, logs, stats, selectedDays, orgId, showOrgLogs, totalLogCount, hasMore, loadingMore, currentPage, scope, backend)
    )
}

/** 路由入口：返回即出栈 */
@Composable
fun ApiLogsScreen(navController: NavController) = ApiLogsScreen(onBack = { navController.popBackStack() })
