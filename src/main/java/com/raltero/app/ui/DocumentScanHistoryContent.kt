/*
 * Renders one saved scan record as a scrollable Compose panel and wires up its actions: a
 * preview/detail toggle, sharing, re-recognition, Word export and opening, and saving to the
 * organisation knowledge base. The state holders are passed in by the caller rather than created
 * here, so their values last as long as the caller keeps them. invoke only reads and writes them.
 * Slow work runs in the supplied scope on Dispatchers.IO. Export results come back to the main
 * thread through finishWordExport, which clears the busy flag and caches the file. The Open Word
 * button then reuses that cached file instead of exporting again.
 */
package com.raltero.app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.ErrorResult2
import com.raltero.app.viewmodel.ReportAction
import com.raltero.app.viewmodel.reRecognize
import com.raltero.app.util.DocumentScanExporter
import com.raltero.app.util.ExportPayload
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 历史记录 */
class DocumentScanHistoryContent(
    private val record: DocumentScanRecord,
    private val isReRecognizing: Boolean,
    private val showDetailJson: MutableState<Boolean>,
    private val context: Context,
    private val model: DocumentScanViewModel,
    private val reRecognizeState: State<ReportAction>,
    private val isExportingWord: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val exportedWordFile: MutableState<File?>,
    private val isUploadingKb: MutableState<Boolean>,
    private val kbUploadMsg: MutableState<String?>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
    // The whole panel scrolls. The JSON detail view below also has its own capped, scrollable
    // area.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {

            // 纯文本 / 检测 JSON 明细切换
            FilterChip(selected = !showDetailJson.value, onClick = { showDetailJson.value = false }, label = { Text("预览") })

            // Both chips write the same flag. shareCurrentText reads it too, so sharing always
            // sends whichever form is on screen.
            FilterChip(selected = showDetailJson.value, onClick = { showDetailJson.value = true }, label = { Text("明细") })
            // The weighted spacer takes up the free width, which pushes the share button to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // 调用系统分享当前显示的内容
            IconButton(onClick = { shareCurrentText() }) {
                Icon(Icons.Filled.Share, contentDescription = "分享")
            }
        }

        // 文本预览/纯文本及检测JSON切换
        Spacer(modifier = Modifier.height(8.dp))
        if (showDetailJson.value) {
            Surface(
                modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp).verticalScroll(rememberScrollState()),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            ) {
                // Shows the raw JSON as plain text, capped at 400dp high so a long result does not
                // push the action buttons far down.
                Text(text = record.jsonResult, modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.bodySmall)
            }
        } else {
            ScanResultContent(record.jsonResult, record.plainText)
        }

        // 重识别按钮
        Spacer(modifier = Modifier.height(12.dp))
        // isReRecognizing is a plain Boolean captured at construction, not a State. The button's
        // label and enabled state only change when the caller builds this object again with a new
        // value.
        Button(onClick = { model.reRecognize(record) }, modifier = Modifier.fillMaxWidth(), enabled = !isReRecognizing) {
            Text(if (isReRecognizing) "识别中…" else "重新识别")
        }
        // Reading State.value during composition subscribes this composable, so a new ReportAction
        // recomposes it. Only the ErrorResult2 case shows anything here.
        val s = reRecognizeState.value
        if (s is ErrorResult2) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = s.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }

        // 导出Word
        Spacer(modifier = Modifier.height(12.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Passing null exports without opening. The resulting file is still cached in
            // exportedWordFile for the Open button.
            Button(onClick = { exportWordFromHistory(null) }, modifier = Modifier.weight(1f), enabled = !isExportingWord.value) {
                if (isExportingWord.value) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("导出 Word")
                }
            }
            // Both export buttons are disabled while isExportingWord is true, which keeps two
            // exports from running at once from this panel.
            OutlinedButton(onClick = {
                val file = exportedWordFile.value
                if (file != null) {
                    openWordFile(file)
                } else {
                    // If nothing has been exported yet, it exports first and opens the file from
                    // the completion callback on the main thread.
                    exportWordFromHistory { openWordFile(it) }
                }
            }, modifier = Modifier.weight(1f), enabled = !isExportingWord.value) {
                Text("打开 Word")
            }
        }

        // 存入组织知识库
        Spacer(modifier = Modifier.height(12.dp))
        // The checks run in order: organisation membership, upload permission, then non-blank
        // text. The first one that fails sets the message and nothing is launched.
        OutlinedButton(onClick = {
            if (OrganizationManager.getCurrentOrgId().isEmpty()) {
                kbUploadMsg.value = "请先加入或创建组织后再存入知识库"
            } else if (!OrganizationManager.canUploadKb) {
                kbUploadMsg.value = "当前组织未开放成员上传知识库，或您无权限"
            } else if (record.plainText.isBlank()) {
                kbUploadMsg.value = "该记录未识别出可沉淀的文字内容"
            } else {
                // The upload runs on the IO dispatcher with the record and the two upload state
                // holders, which are how it reports progress and results back to this UI.
                scope.launch(Dispatchers.IO, block = DocumentScanHistoryLambda6_1_7_1(record, isUploadingKb, kbUploadMsg))
            }
        }, modifier = Modifier.fillMaxWidth(), enabled = !isUploadingKb.value) {
            if (isUploadingKb.value) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text("存入知识库")
            }
        }
        // The same text slot shows both the pre-check refusals above and whatever message the
        // upload stores.
        val msg = kbUploadMsg.value
        if (msg != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = msg, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

    private fun shareCurrentText() {
        // With detail mode on it shares the JSON, otherwise the plain text.
        val text = if (showDetailJson.value) record.jsonResult else record.plainText
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, "分享识别结果"))
    }

    // 后台导出 Word，完成后回到主线程更新状态，可选地继续打开文件
    private fun exportWordFromHistory(thenOpen: ((File) -> Unit)?) {
        // The flag is set on the main thread before launching, so the buttons disable at once.
        // finishWordExport clears it.
        isExportingWord.value = true
        scope.launch(Dispatchers.IO) {
            // The file title is "扫描文档_" followed by the record's creation time as yyyyMMdd_HHmmss
            // in the device locale. A blank imagePath is passed as null.
            val file = DocumentScanExporter.exportToWord(context, ExportPayload(record.jsonResult, record.plainText, "", "扫描文档_" + java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date(record.createdAt)), record.imagePath.ifBlank { null }))
            // The result is handed back on Main because finishWordExport writes Compose state and
            // shows a Toast.
            withContext(Dispatchers.Main) {
                finishWordExport(file, context, thenOpen, isExportingWord, exportedWordFile)
            }
        }
    }

    private fun openWordFile(file: File) {
        // The authority must match a FileProvider declared as packageName plus ".fileprovider".
        // getUriForFile throws if the file lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            // The read grant lets the viewer open the content URI. NEW_TASK allows starting the
            // activity from a non-activity context.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有可打开 Word 的应用", Toast.LENGTH_SHORT).show()
        }
    }
}
