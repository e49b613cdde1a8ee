/*
 * Lets the user scan recent files on the device, filter them by a minimum size, tick some, and
 * send them off to be distilled into the knowledge base. KnowledgeScanViewModel owns the scan
 * results, selection, processing progress and messages. The screen reads them through one State
 * and passes that State on to helper lambdas for the file rows, the progress fraction and the
 * results. The size filter is applied here in the UI, so the counts, the select-all action and the
 * row list all see the same filtered list. Scanning and processing disable each other's buttons.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.viewmodel.KnowledgeScanViewModel

/**
 * 智能知识扫描：扫描设备存储中近一年的文档，按文件名相关度排序，勾选后提取正文、AI 提炼并沉淀入库。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KnowledgeScanScreen(onBack: () -> Unit) {
    val viewModel: KnowledgeScanViewModel = viewModel()
    // The State object itself is kept, not only its value, because ScanProgressFraction,
    // KnowledgeScanLazyListContent and ScanResultsLazyContent take the State and read it when they
    // run.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // The field text is taken from filterMinSizeMB only once, because remember has no key; a
    // stored 0 shows as an empty field. Later changes to the stored value do not rewrite what the
    // user typed.
    val sizeInput = remember { mutableStateOf(if (state.filterMinSizeMB > 0) state.filterMinSizeMB.toString() else "") }
    // The value is widened to Long before multiplying, so large sizes do not overflow Int. For
    // example, 2048 MB gives 2,147,483,648 bytes, which is above Int's maximum.
    val minBytes = state.filterMinSizeMB.toLong() * 1024 * 1024
    // With a minimum of 0, every item with a non-negative size passes the filter.
    val filteredItems = state.items.filter { it.sizeBytes >= minBytes }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { KnowledgeScanScreenLambda1.invoke() },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } }
            )
        }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                Text("扫描近期新增的图片、文档、音频，勾选后自动提炼入库", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Scanning is disabled while a scan or a processing run is in progress.
                    Button(onClick = ScanRecentClickLambda(viewModel), enabled = !state.isScanning && !state.isProcessing) {
                        Text(if (state.isScanning) "扫描中…" else "开始扫描")
                    }
                    // Each edit goes through SizeInputChangeLambda, which gets both the view model
                    // and the field's own state.
                    OutlinedTextField(
                        sizeInput.value, SizeInputChangeLambda(viewModel, sizeInput),
                        Modifier.width(140.dp),
                        label = { Text("最小(MB)") },
                        singleLine = true
                    )
                }
            }
            // The indeterminate bar shows only during scanning. Processing uses a determinate bar
            // further down.
            if (state.isScanning) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            // The error is emitted as its own list item only when it is non-null.
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) } }
            if (filteredItems.isNotEmpty()) {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Both the total and the selected count cover only the filtered items, so
                        // ticked files hidden by the size filter are not counted.
                        Text("共 ${filteredItems.size} 个文件，已选 ${filteredItems.count { it.selected }}", Modifier.weight(1f), fontSize = 13.sp)
                        // Select-all acts on the filtered list only. The label becomes 取消全选 when
                        // every visible item is already ticked.
                        TextButton(onClick = SelectAllClickLambda(viewModel, filteredItems), enabled = !state.isProcessing) {
                            Text(if (filteredItems.all { it.selected }) "取消全选" else "全选")
                        }
                    }
                }
            }
            // The rows: thumbnail or type icon, name, type · size · time, relevance badge, checkbox
            KnowledgeScanLazyListContent(filteredItems, uiState, viewModel).invoke(this)
            // The process button stays visible while a process log exists, even when no item
            // passes the filter.
            if (filteredItems.isNotEmpty() || state.processLog.isNotEmpty()) {
                item {
                    OutlinedButton(
                        onClick = { viewModel.processSelected() },
                        enabled = !state.isProcessing && !state.isScanning,
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(if (state.isProcessing) "提炼中 ${state.processDone}/${state.processTotal}" else "提炼入库") }
                }
            }
            // The bar's fraction comes from ScanProgressFraction, which reads the progress from
            // the State.
            if (state.isProcessing) item { LinearProgressIndicator(progress = ScanProgressFraction(uiState), modifier = Modifier.fillMaxWidth()) }
            // A blank process message adds no list item.
            if (state.processMsg.isNotBlank()) item { Text(state.processMsg, fontSize = 13.sp, color = MaterialTheme.colorScheme.primary) }
            // Result entries are appended after all other items, below the progress area.
            ScanResultsLazyContent(uiState).invoke(this)
        }
    }
}
