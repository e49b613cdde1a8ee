package com.raltero.app.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.SessionViewModel

/** Route "session/{sessionId}?targetMessageId=": an existing session, opened at a message. */
@Composable
fun AnimatedContentScope.SessionScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    NavigationKt_AppNavigation_15_65(navController as NavHostController).invoke(this, entry)
}

/** Route "session/new/{sceneId}": a new session in the chosen scene. */
@Composable
fun AnimatedContentScope.NewSessionSceneScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    NavigationKt_AppNavigation_15_67(navController as NavHostController).invoke(this, entry)
}

/** Route "session/new": a new session in the last used scene. */
@Composable
fun AnimatedContentScope.NewSessionScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    NavigationKt_AppNavigation_15_68(navController as NavHostController).invoke(this, entry)
}

/**
 * The live session: transcript with speaker roles, AI suggestions, recording toggle, help and the
 * end dialog that opens the report.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun sessionScreen(
    sessionId: String?,
    targetMessageId: String? = null,
    sceneId: String? = null,
    onOpenReport: (String) -> Unit,
    onBack: () -> Unit,
    onOpenMember: () -> Unit,
    onSearchHistory: (String, String) -> Unit,
    onOpenVoiceprintManage: () -> Unit,
    onOpenHotwordLibrary: () -> Unit,
) {
    val viewModel: SessionViewModel = viewModel()
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val showEndDialog = remember { mutableStateOf(false) }
    val userRequirement = remember { mutableStateOf("") }
    val helpText = remember { mutableStateOf("") }
    val pendingReportType = remember { mutableStateOf(ReportType.AUTO) }
    val listState = rememberLazyListState()
    val translateEnabled = remember { mutableStateOf(false) }
    val translations = remember { mutableStateMapOf<String, String>() }

    LaunchedEffect(sessionId, sceneId) { viewModel.initSession(sessionId, sceneId) }
    // Opened from a history search: scroll to the message once the transcript holds it.
    LaunchedEffect(targetMessageId, state.messages.size) {
        val index = state.messages.indexOfFirst { it.id == targetMessageId }
        if (!targetMessageId.isNullOrBlank() && index >= 0) listState.scrollToItem(index)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted[Manifest.permission.RECORD_AUDIO] == true) viewModel.startRecording(pendingReportType.value)
    }
    // With translation on, each transcript line without a translation goes to the translation service.
    LaunchedEffect(translateEnabled.value, state.messages.size) { translatePendingMessages(translateEnabled, uiState, translations) }
    val toggleRecording = SessionScreen29_1_1_8_3(viewModel, context, permissionLauncher, uiState, pendingReportType)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.sceneName) },
                navigationIcon = { TextButton(onClick = onBack) { Text("返回") } },
                actions = {
                    TextButton(onClick = SessionScreen29_1_1_1_1_3_1_1(translateEnabled)) { Text("实时翻译") }
                    TextButton(onClick = onOpenHotwordLibrary) { Text("热词") }
                    TextButton(onClick = onOpenVoiceprintManage) { Text("声纹") }
                    TextButton(onClick = { onSearchHistory(state.sceneName, "") }) { Text("历史") }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(12.dp)) {
            Text("${state.proLabel} · ${state.cliLabel}", style = MaterialTheme.typography.labelMedium)
            if (state.stage.isNotBlank()) Text("阶段：${state.stage}", style = MaterialTheme.typography.labelSmall)
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (state.aiExhausted) {
                Row {
                    Text("AI建议分钟已用尽", color = MaterialTheme.colorScheme.error)
                    Spacer(Modifier.width(8.dp))
                    TextButton(onClick = onOpenMember) { Text("升级会员") }
                }
            }
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState, verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(state.messages, key = { it.id }) { msg ->
                    val who = when (msg.role) {
                        "professional" -> state.proLabel
                        "client" -> state.cliLabel
                        "suggestion" -> "AI"
                        "interim" -> "…"
                        else -> state.confirmedRoles[msg.role] ?: msg.role
                    }
                    Text("$who：${msg.content}")
                    if (translateEnabled.value) translations[msg.id]?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
            if (state.latestSuggestions.isNotEmpty() && !state.suggestionsDismissed) {
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Column(Modifier.padding(8.dp)) {
                        Text("AI建议", style = MaterialTheme.typography.titleSmall)
                        state.latestSuggestions.forEach { Text("· ${it.text}") }
                    }
                }
            }
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                OutlinedTextField(helpText.value, { helpText.value = it }, Modifier.weight(1f), placeholder = { Text("如：客户提到价格太贵，我该怎么接？") })
                TextButton(onClick = { viewModel.requestHelp(helpText.value, state.selectedRoleLabel); helpText.value = "" }) { Text("话术求助") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = toggleRecording) { Text(if (state.isRecording) "停止录音" else "开始录音") }
                OutlinedButton(onClick = { showEndDialog.value = true }) { Text("结束") }
            }
        }
    }

    if (state.needsModelDownload && !state.isRecording) {
        AlertDialog(
            onDismissRequest = { viewModel.clearPendingFlags() },
            confirmButton = {
                TextButton(onClick = { viewModel.clearPendingFlags(); viewModel.startModelDownload(context) }, enabled = !state.modelDownloading) { Text("下载模型") }
            },
            dismissButton = { TextButton(onClick = { viewModel.clearPendingFlags() }, enabled = !state.modelDownloading) { Text("取消") } },
            text = {
                Column {
                    Text("当前未配置星辰ASR，且本地语音识别模型尚未下载。")
                    if (state.modelDownloading) Text("下载中 ${state.modelDownloadProgress}%")
                }
            }
        )
    }
    if (showEndDialog.value) {
        AlertDialog(
            onDismissRequest = { showEndDialog.value = false },
            confirmButton = { SessionScreen25(viewModel, showEndDialog, onOpenReport, userRequirement).invoke() },
            dismissButton = { TextButton(onClick = { showEndDialog.value = false }) { Text("取消") } },
            text = {
                OutlinedTextField(userRequirement.value, { userRequirement.value = it }, label = { Text("对总结的要求（可空）") })
            }
        )
    }
}
