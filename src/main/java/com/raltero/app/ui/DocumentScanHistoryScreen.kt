/*
 * Lists the current user's saved scans and switches to one scan's detail when detail holds a
 * record. The list comes from the view model's records flow. The Word export, knowledge-base
 * upload, JSON toggle and re-recognize states are remembered at screen level and passed into
 * DocumentScanHistoryContent. The top bar's back and system back both leave the detail through
 * view-model-aware lambdas while a record is open; otherwise back calls onBack.
 */
package com.raltero.app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.raltero.app.viewmodel.ReadyState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The current user's saved scans (newest first); a tap opens one in DocumentScanHistoryContent
 * (preview/明细, share, re-parse, Word export, knowledge base); the delete icon removes it with its images.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentScanHistoryScreen(onBack: () -> Unit, viewModel: DocumentScanViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collected as State, so the list redraws whenever the view model emits new records.
    val history = viewModel.records.collectAsState()
    val detail = remember { mutableStateOf<DocumentScanRecord?>(null) }
    val isExportingWord = remember { mutableStateOf(false) }
    val exportedWordFile = remember { mutableStateOf<File?>(null) }
    val showDetailJson = remember { mutableStateOf(false) }
    val isUploadingKb = remember { mutableStateOf(false) }
    val kbUploadMsg = remember { mutableStateOf<String?>(null) }
    // The detail content treats ReadyState as its own case; it receives both this flag and the
    // full state.
    val reRecognizeState = viewModel.reRecognizeState.collectAsState()
    // System back in a detail returns to the list, as the top bar's back does.
    BackHandler(enabled = detail.value != null, onBack = { DocumentScanHistoryScreenLambda5(viewModel, detail)() })
    Scaffold(
        topBar = { DocumentScanHistoryScreenLambda2(if (detail.value != null) { { DocumentScanHistoryScreenLambda4(viewModel, detail)() } } else onBack)() },
    ) { padding ->
        val record = detail.value
        // Reading detail.value into a local allows the smart cast to non-null in the else branch.
        if (record == null) {
            DocumentScanHistoryScreenLambda3(history, detail, viewModel)(padding)
        } else {
            Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                // The copy button sits above the detail content and receives the JSON toggle, so
                // it can depend on the view being shown.
                OutlinedButton(onClick = DocumentScanHistoryLambda6_1_1_3(context, record, showDetailJson)) { Text("复制") }
                DocumentScanHistoryContent(record, reRecognizeState.value is ReadyState, showDetailJson, context, viewModel,
                    reRecognizeState, isExportingWord, scope, exportedWordFile, isUploadingKb, kbUploadMsg)()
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
                // A blank text shows a no-text placeholder. Longer text is cut to two lines with
                // an ellipsis.
                Text(record.plainText.ifBlank { "（未识别出文字）" }, maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall)
            }
            // The delete icon is its own clickable, so tapping it consumes the touch and does not
            // also open the record.
            IconButton(onClick = onDelete, content = DocumentScanLambda55)
        }
    }
}
