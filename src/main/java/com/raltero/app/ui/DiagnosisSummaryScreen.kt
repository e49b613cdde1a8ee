/*
 * Shows a backend summary of a subject's diagnoses over a chosen window of days. The screen
 * remembers loading, error, the summary map and the day window, which starts at 30. It passes them
 * to DiagnosisSummaryEffect for the first load and to DiagnosisSummaryBody for the content, and
 * both share one coroutine scope. SummaryCard and BigStat are layout pieces;
 * diagnosisDetailContent also uses SummaryCard for its sections.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.SyncSubject

internal val diagnosisSummaryTitle: @Composable () -> Unit = { Text("阶段分析") }
/**
 * Points at a lambda held elsewhere, so the top bar reuses one instance across recompositions.
 */
internal val diagnosisSummaryBackIcon: @Composable () -> Unit = DiagnosisSummaryScreenLambda2

/** 阶段分析：后端汇总近 7/30/90 天的作业诊断（统计、薄弱点、错误类型、趋势、建议） */
@Composable
fun DiagnosisSummaryScreen(subject: SyncSubject, onBack: () -> Unit) {
    val loading = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf("") }
    val summary = remember { mutableStateOf<Map<String, Any?>?>(null) }
    // The effect below is keyed only on subject.id, so changing days does not rerun it; only a
    // different subject does.
    val days = remember { mutableStateOf(30) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(subject.id) { DiagnosisSummaryEffect(days, loading, errorMsg, summary, scope).invoke(this) }
    Scaffold(topBar = { DiagnosisSummaryTopBar(onBack).invoke() }) { padding ->
        DiagnosisSummaryBody(loading, errorMsg, summary, days, scope).invoke(padding)
    }
}

/** 汇总页的分节卡片：标题 + 内容 */
@Composable
internal fun SummaryCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // Passes the Card's column scope on through invoke(this), so the caller's content lays out
        // as part of the card's column.
        SummaryCardContent(title) { content() }.invoke(this)
    }
}

/** 大号数字 + 说明 */
@Composable
internal fun BigStat(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontWeight = FontWeight.Bold, fontSize = 20.sp, color = MaterialTheme.colorScheme.primary)
        Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
    }
}
