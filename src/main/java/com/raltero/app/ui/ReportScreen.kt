package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.ReportViewModel

/** Route "report/{sessionId}". */
@Composable
fun AnimatedContentScope.ReportScreen(navController: NavController) {
    val entry = navController.currentBackStackEntry ?: return
    with(ReportRouteComposable(navController)) { invoke(entry) }
}

/**
 * The AI report of a session: the review (score, summary, strengths, improvements) or the
 * sections written to the user's requirement, with desensitise, Word export, regenerate, version
 * history, the original transcript and sharing to the organisation.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ReportScreen(sessionId: String, onBack: () -> Unit) {
    val viewModel: ReportViewModel = viewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by viewModel.uiState.collectAsState()
    val orgState = OrganizationManager.membershipStateFlow.collectAsState()
    val showRegenerate = remember { mutableStateOf(false) }
    val showVersions = remember { mutableStateOf(false) }
    val showShareToOrgDialog = remember { mutableStateOf(false) }
    val requirement = remember { mutableStateOf("") }

    LaunchedEffect(sessionId) { viewModel.loadReport(sessionId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.report?.let { ReportType.labelFor(it.reportType) } ?: "报告") },
                navigationIcon = { TextButton(onClick = onBack) { Text("返回") } }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(12.dp).verticalScroll(rememberScrollState())) {
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (state.loading) CircularProgressIndicator()
            val report = state.report
            if (report != null) {
                if (report.isDesensitized) Text("已脱敏", style = MaterialTheme.typography.labelSmall)
                Text("版本 v${report.version}", style = MaterialTheme.typography.labelSmall)
                report.content["review"]?.let { raw ->
                    @Suppress("UNCHECKED_CAST")
                    val review = runCatching { Gson().fromJson(raw, Map::class.java) as Map<String, Any?> }.getOrNull() ?: emptyMap()
                    (review["score"] as? Number)?.let { Text("评分：${it.toInt()}", style = MaterialTheme.typography.titleMedium) }
                    (review["summary"] as? String)?.let { Text(it) }
                    (review["strengths"] as? List<*>)?.takeIf { it.isNotEmpty() }?.let { list ->
                        Text("做得好的地方", style = MaterialTheme.typography.titleSmall)
                        list.forEach { Text("· $it") }
                    }
                    (review["improvements"] as? List<*>)?.takeIf { it.isNotEmpty() }?.let { list ->
                        Text("需要改进", style = MaterialTheme.typography.titleSmall)
                        list.forEach { Text("· $it") }
                    }
                }
                report.content["customReport"]?.let { raw ->
                    @Suppress("UNCHECKED_CAST")
                    val custom = runCatching { Gson().fromJson(raw, Map::class.java) as Map<String, Any?> }.getOrNull() ?: emptyMap()
                    (custom["summary"] as? String)?.let { Text(it) }
                    (custom["sections"] as? List<*>)?.forEach { s ->
                        val sec = s as? Map<*, *> ?: return@forEach
                        Text(sec["title"]?.toString() ?: "", style = MaterialTheme.typography.titleSmall)
                        Text(sec["content"]?.toString() ?: "")
                    }
                }
                val info = report.respondentInfo
                if (info.name.isNotBlank() || info.phone.isNotBlank()) {
                    HorizontalDivider()
                    Text("受访者：${info.name} ${info.phone} ${info.address}")
                }
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (report.isDesensitized) OutlinedButton(onClick = { viewModel.undoDesensitize() }) { Text("取消脱敏") }
                    else OutlinedButton(onClick = { viewModel.desensitize() }) { Text("一键脱敏") }
                    OutlinedButton(onClick = { viewModel.exportWord(context) }) { Text("导出Word") }
                    OutlinedButton(onClick = { showRegenerate.value = true }) { Text("重新生成") }
                    OutlinedButton(onClick = { showVersions.value = true }) { Text("版本历史") }
                    OutlinedButton(onClick = { viewModel.loadOriginalMessages(sessionId) }) { Text("查看原始对话") }
                    if (orgState.value.orgId.isNotBlank()) {
                        OutlinedButton(onClick = { showShareToOrgDialog.value = true }) { Text("分享到组织") }
                    }
                }
                if (state.originalMessages.isNotEmpty()) {
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                    state.originalMessages.forEach { m ->
                        val who = when (m.role) {
                            "professional" -> state.proLabel
                            "client" -> state.cliLabel
                            else -> state.confirmedRoles[m.role] ?: m.role
                        }
                        Text("$who：${m.content}")
                    }
                }
            }
        }
    }

    if (showRegenerate.value) {
        AlertDialog(
            onDismissRequest = { showRegenerate.value = false },
            confirmButton = {
                Button(onClick = {
                    showRegenerate.value = false
                    viewModel.regenerateReport(sessionId, requirement.value.trim(), state.reportType)
                }) { Text("生成") }
            },
            dismissButton = { TextButton(onClick = { showRegenerate.value = false }) { Text("取消") } },
            text = { OutlinedTextField(requirement.value, { requirement.value = it }, Modifier.fillMaxWidth(), label = { Text("自定义要求（可空）") }) }
        )
    }
    if (showVersions.value) {
        AlertDialog(
            onDismissRequest = { showVersions.value = false },
            confirmButton = { TextButton(onClick = { showVersions.value = false }) { Text("关闭") } },
            text = {
                Column {
                    state.versions.sortedByDescending { it.version }.forEach { v ->
                        TextButton(onClick = { showVersions.value = false; viewModel.revertToVersion(v.version) }) {
                            Text("v${v.version} ${v.changeNote}")
                        }
                    }
                }
            }
        )
    }
    if (showShareToOrgDialog.value) {
        AlertDialog(
            onDismissRequest = { showShareToOrgDialog.value = false },
            confirmButton = { Button(onClick = ReportShareToOrgAction(scope, showShareToOrgDialog, sessionId, context, orgState)) { Text("分享") } },
            dismissButton = { TextButton(onClick = { showShareToOrgDialog.value = false }) { Text("取消") } },
            text = { Text("将本次沟通报告分享给组织成员？") }
        )
    }
}
