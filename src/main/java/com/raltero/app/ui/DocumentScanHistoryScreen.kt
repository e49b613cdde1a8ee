package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.viewmodel.DocumentScanViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The current user's saved scans (newest first); a tap opens one with its text, re-recognition
 * and Word export; the delete icon removes it with its images.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentScanHistoryScreen(onBack: () -> Unit, viewModel: DocumentScanViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val history = viewModel.records.collectAsState()
    val detail = remember { mutableStateOf<DocumentScanRecord?>(null) }
    val isExportingWord = remember { mutableStateOf(false) }
    val exportedWordFile = remember { mutableStateOf<File?>(null) }
    val showDetailJson = remember { mutableStateOf(false) }
    val isUploadingKb = remember { mutableStateOf(false) }
    val kbUploadMsg = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { DocumentScanScreenLambda47() },
                navigationIcon = {
                    IconButton(onClick = { if (detail.value != null) detail.value = null else onBack() }) { DocumentScanScreenLambda48() }
                },
            )
        },
    ) { padding ->
        val record = detail.value
        if (record == null) {
            DocumentScanHistoryScreenLambda3(history, detail, viewModel)(padding)
        } else {
            Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    FilterChip(selected = !showDetailJson.value, onClick = { showDetailJson.value = false }, label = { Text("预览") })
                    FilterChip(selected = showDetailJson.value, onClick = { showDetailJson.value = true }, label = { Text("明细") })
                    OutlinedButton(onClick = DocumentScanHistoryLambda6_1_1_3(context, record, showDetailJson)) { Text("复制") }
                }
                Text(if (showDetailJson.value) record.jsonResult else record.plainText.ifBlank { "（未识别出文字）" })
                Spacer(Modifier.height(12.dp))
                Button(onClick = { viewModel.reRecognize(record) }, modifier = Modifier.fillMaxWidth()) { Text("重新识别") }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = { scope.launch(Dispatchers.IO) { exportWordFromHistory(context, record, isExportingWord, {}, exportedWordFile) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isExportingWord.value,
                ) { Text("导出 Word") }
                exportedWordFile.value?.let { Text("已导出 Word：${it.name}", style = MaterialTheme.typography.bodySmall) }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = { scope.launch(Dispatchers.IO) { DocumentScanHistoryLambda6_1_7_1(record, isUploadingKb, kbUploadMsg)(this) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isUploadingKb.value,
                ) { Text(if (isUploadingKb.value) "存入中…" else "存入知识库") }
                kbUploadMsg.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}

/** One saved scan: its date and the start of its text; the icon deletes it. */
@Composable
internal fun HistoryRecordItem(record: DocumentScanRecord, onClick: () -> Unit, onDelete: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.createdAt)),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(record.plainText.ifBlank { "（未识别出文字）" }, maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onDelete, content = DocumentScanLambda55)
        }
    }
}
