/*
 * Shows a subject's diagnosis records fetched from the backend, and the detail of a record once
 * one is chosen. DiagnosisHistoryScreen keeps five remembered states: the records, list loading,
 * error text, the selected record and detail loading. It hands them to helper lambdas that draw
 * the top bar and body. loadDiagnosisHistory fills the list states from a coroutine keyed on the
 * subject code. diagnosisDetailContent draws its own Scaffold with a back button, so the list's
 * top bar is dropped while a record is selected. Records are untyped maps, and every detail field
 * is read with a safe cast and left out when missing or empty.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.SyncSubject
import com.raltero.app.engine.backend.BackendFactory

/** 诊断历史页的标题与返回图标 */
internal object DiagnosisHistorySingletons {
    /**
     * Held as fields of an object so each recomposition passes the same lambda instances instead
     * of building new ones.
     */
    val title: @Composable () -> Unit = { Text("诊断历史") }
    val topBarTitle: @Composable () -> Unit = { Text("诊断详情") }
    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
}

/** 答题诊断历史：云端的诊断记录列表，点一条看详情 */
@Composable
fun DiagnosisHistoryScreen(subject: SyncSubject, onBack: () -> Unit) {
    val records = remember { mutableStateOf<List<Map<String, Any>>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val errorMsg = remember { mutableStateOf("") }
    val selectedRecord = remember { mutableStateOf<Map<String, Any>?>(null) }
    val detailLoading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on the subject code, so a new subject cancels the running load and starts another;
    // leaving the screen cancels it too.
    LaunchedEffect(subject.subjectCode) { loadDiagnosisHistory(subject.subjectCode, loading, errorMsg, records) }
    // 详情自带标题栏，打开详情时列表的标题栏让位
    Scaffold(topBar = { if (selectedRecord.value == null) DiagnosisHistoryScreen3(onBack).invoke() }) { padding ->
        DiagnosisHistoryScreen4(selectedRecord, detailLoading, loading, errorMsg, records, scope).invoke(padding)
    }
}

/**
 * Writes results straight into the caller's states. It first sets loading and clears the old
 * error, so a retry does not show a stale message.
 */
internal suspend fun loadDiagnosisHistory(
    subjectCode: String,
    loading: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    records: MutableState<List<Map<String, Any>>>
) {
    loading.value = true
    errorMsg.value = ""
    val backend = BackendFactory.backend
    // With no backend the call stops here with a not-connected message, and loading is turned off
    // so the spinner cannot hang.
    if (backend == null) {
        errorMsg.value = "后端未连接"
        loading.value = false
        return
    }
    // onSuccess and onFailure are Kotlin Result callbacks, and exactly one of them runs. Each
    // branch clears loading itself.
    backend.getDiagnosisList(subjectCode, 1, 50).onSuccess { data ->
        @Suppress("UNCHECKED_CAST")
        records.value = (data["list"] as? List<*>)?.filterIsInstance<Map<String, Any>>() ?: emptyList()
        loading.value = false
    }.onFailure { e ->
        errorMsg.value = e.message ?: "加载失败"
        loading.value = false
    }
}

/** 一条诊断记录的卡片，点击打开详情 */
@Composable
internal fun DiagnosisRecordCard(record: Map<String, Any>, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The same summary body is reused at the top of the detail view, so the card and the
        // detail header always match.
        with(DiagnosisRecordCard2(record)) { invoke() }
    }
}

/** 数字 + 说明 */
@Composable
internal fun StatText(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontWeight = FontWeight.Bold, fontSize = 16.sp)
        Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
    }
}

/** 一条诊断记录的详情：概况、总评、薄弱点、错题与建议 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun diagnosisDetailContent(record: Map<String, Any>, loading: Boolean, onBack: () -> Unit) {
    // Replaces the list's Scaffold while a record is open, with its back button wired to onBack.
    Scaffold(topBar = {
        TopAppBar(title = DiagnosisHistorySingletons.topBarTitle,
            navigationIcon = { IconButton(onClick = onBack, content = DiagnosisHistorySingletons.backIcon) })
    }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
        ) {
            item { Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { with(DiagnosisRecordCard2(record)) { invoke() } } }
            // The spinner sits under the summary card, and the sections below still render from
            // whatever fields the record map already holds.
            if (loading) item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            val overall = record["overall_comment"] as? String ?: ""
            if (overall.isNotEmpty()) item { SummaryCard("总评") { Text(overall, fontSize = 14.sp) } }
            // Each weak point is stringified and then joined with the Chinese enumeration comma,
            // so ["a", "b"] shows as "a、b".
            val weak = (record["weak_points"] as? List<*>)?.map { it.toString() } ?: emptyList()
            if (weak.isNotEmpty()) item { SummaryCard("薄弱知识点") { Text(weak.joinToString("、"), fontSize = 14.sp) } }
            // Entries that are not maps are skipped, so a malformed item never breaks the section.
            val wrongDetails = (record["wrong_details"] as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()
            if (wrongDetails.isNotEmpty()) item {
                SummaryCard("错题详情") {
                    wrongDetails.forEachIndexed { i, detail ->
                        val number = (detail["questionNumber"] as? Number)?.toInt() ?: (i + 1)
                        // Missing keys print as empty text, and non-string values print through
                        // their toString.
                        Text("第${number}题: ${detail["questionContent"] ?: ""}", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Text("  学生答案: ${detail["studentAnswer"] ?: ""}", fontSize = 13.sp, color = MaterialTheme.colorScheme.error)
                        Text("  正确答案: ${detail["correctAnswer"] ?: ""}", fontSize = 13.sp, color = MaterialTheme.colorScheme.primary)
                        // A non-string or missing errorType reaches formatErrorType as an empty
                        // string.
                        Text("  错误类型: ${formatErrorType(detail["errorType"] as? String ?: "")}", fontSize = 13.sp)
                        Text("  分析: ${detail["errorAnalysis"] ?: ""}", fontSize = 13.sp,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
                    }
                }
            }
            // Each suggestion is stringified and drawn on its own bulleted line.
            val suggestions = (record["improvement_suggestions"] as? List<*>)?.map { it.toString() } ?: emptyList()
            if (suggestions.isNotEmpty()) item { SummaryCard("改进建议") { suggestions.forEach { Text("• $it", fontSize = 14.sp) } } }
        }
    }
}
