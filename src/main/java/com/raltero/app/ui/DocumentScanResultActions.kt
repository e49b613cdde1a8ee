package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.ExportPayload
import com.raltero.app.viewmodel.DocumentScanUiState
import com.raltero.app.viewmodel.DocumentScanViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The recognition result's actions (DocumentScanLambda10), written from its calls.

/** 复制: the JSON tab copies the raw result, the document tab its text. */
internal fun copyDocumentResult(state: DocumentScanUiState, showJson: Boolean, context: Context) {
    val s = state as? DocumentScanUiState.Success ?: return
    copyToClipboard(context, if (showJson) s.rawJson else s.plainText)
    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
}

/** The recognized blocks in order, a heading or title in bold; without blocks, the plain text. */
@Composable
internal fun DocumentBlocksView(blocks: List<Pair<String, String>>, text: String) {
    if (blocks.isEmpty()) {
        Text(text, style = MaterialTheme.typography.bodyMedium)
        return
    }
    Column {
        blocks.forEach { (type, blockText) ->
            val heading = type == "title" || type == "heading"
            Text(blockText, style = if (heading) MaterialTheme.typography.titleSmall else MaterialTheme.typography.bodyMedium,
                fontWeight = if (heading) FontWeight.Bold else null)
            Spacer(androidx.compose.ui.Modifier.height(4.dp))
        }
    }
}

/** 分享: the document is exported to Word, then the file goes to the share sheet. */
internal fun shareWordDocument(
    state: DocumentScanUiState,
    context: Context,
    scope: CoroutineScope,
    isExportingWord: MutableState<Boolean>,
    exportedWordFile: MutableState<File?>,
) {
    val s = state as? DocumentScanUiState.Success ?: return
    val payload = ExportPayload(s.rawJson, s.plainText, s.notes, "扫描文档", s.imagePath)
    scope.launch(Dispatchers.IO) {
        exportWord(context, payload, isExportingWord, { file: File ->
            DocumentScanUtils.shareFile(context, file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "分享 Word 文档", file.extension)
        }, exportedWordFile)
    }
}

/** 继续拍照: multi-page capture starts and the camera opens for the next page. */
internal fun startNextPageCapture(
    viewModel: DocumentScanViewModel,
    multiPageMode: MutableState<Boolean>,
    imageBitmap: MutableState<Bitmap?>,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    imageUri: MutableState<Uri?>,
) {
    multiPageMode.value = true
    ResetScanAction(viewModel, multiPageMode, imageBitmap, context, cameraLauncher, cameraPermissionLauncher, imageUri).invoke()
}

/**
 * 上传知识库: the recognized text goes up as a markdown document; a refusal (no organisation, no
 * upload right) or a failure is left in kbUploadMsg.
 */
internal fun uploadToKnowledgeBase(
    scope: CoroutineScope,
    kbUploadMsg: MutableState<String?>,
    ocrState: State<DocumentScanUiState>,
    isUploadingKb: MutableState<Boolean>,
) {
    val s = ocrState.value as? DocumentScanUiState.Success ?: return
    isUploadingKb.value = true
    kbUploadMsg.value = null
    scope.launch(Dispatchers.IO) {
        val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val title = "扫描文档_$ts"
        val ok = try {
            KnowledgeBaseManager.uploadDocument("doc_scan_$ts.md", title, "# $title\n\n${s.plainText}".toByteArray(), "text/markdown", null)
        } catch (e: Exception) {
            false
        }
        withContext(Dispatchers.Main) {
            isUploadingKb.value = false
            kbUploadMsg.value = if (ok) null else KnowledgeBaseManager.error.value ?: "上传知识库失败"
        }
    }
}

/** A saved scan's preview (the history detail): its recognized blocks, else its text. */
@Composable
internal fun ScanResultContent(jsonResult: String, plainText: String) {
    val blocks = com.raltero.app.util.DocumentTextUtil.parseJsonLenient(jsonResult)?.getAsJsonArray("blocks")
        ?.mapNotNull { el -> (el as? com.google.gson.JsonObject)?.let { o -> listOf("type", "text").map { o.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString.orEmpty() } } }
        ?.map { it[0] to it[1] }.orEmpty()
    DocumentBlocksView(blocks, plainText)
}
