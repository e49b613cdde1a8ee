/*
 * Turns a list of scanned page bitmaps into one recognized text, saves it as a local scan record,
 * then uploads it as a Markdown document to the organization knowledge base in a separate
 * coroutine. Each page is corrected, colour-enhanced, downscaled, JPEG-encoded to Base64 and sent
 * to the quick recognizer, whose streamed deltas update _text live. The UI state moves from
 * per-page Loading to QuickUploadSuccess with uploadedToKb false. The background upload later sets
 * that flag only if the state is still QuickUploadSuccess.
 */
package com.raltero.app.viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.util.CloudSessionSync
import com.raltero.app.util.DocumentScanUtils
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ─── 多页扫描 → 自动入库知识库 ────────────────────────────────

internal suspend fun DocumentScanViewModel.quickUploadMultiPageTask(
    originalBitmaps: List<Bitmap>
) {
    try {
        val combinedText = StringBuilder()
        val combinedTextForDisplay = StringBuilder()
        for ((pageIndex, bitmap) in originalBitmaps.withIndex()) {
            // The progress counter is one-based, so the second of three pages shows 2/3.
            _uiState.value = DocumentScanUiState.Loading("正在处理第 ${pageIndex + 1}/${originalBitmaps.size} 页…")

            DocumentScanUtils.initOpenCV(getApplication())
            val corrected = DocumentScanUtils.correctDocument(bitmap)
            val enhanced = DocumentScanUtils.enhanceScan(corrected, DocumentScanUtils.ScanEnhanceMode.COLOR)

            // Only the first page is written to disk, as both an enhanced and an original copy,
            // yet the record's imagePath stays empty.
            if (pageIndex == 0) {
                DocumentScanUtils.saveBitmap(getApplication(), enhanced, "doc_scans", DocumentScanUtils.newImageFileName())
                DocumentScanUtils.saveBitmap(getApplication(), bitmap, "doc_originals", DocumentScanUtils.newImageFileName())
            }

            // Caps the longest side at 1600 and keeps the aspect ratio: a 3200x2400 page gets
            // s=0.5 and becomes 1600x1200, while a 1200x900 page passes through unchanged.
            val scaled = if (enhanced.width > 1600 || enhanced.height > 1600) {
                val s = 1600f / maxOf(enhanced.width, enhanced.height)
                Bitmap.createScaledBitmap(enhanced, (enhanced.width * s).toInt(), (enhanced.height * s).toInt(), true)
            } else enhanced

            val baos = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, 70, baos)
            val pageBase64 = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.NO_WRAP)

            // Deltas go into a display buffer apart from combinedText, so the live text carries no
            // page separators while the stored text does.
            val t = syncAiEngineLazy.value.recognizeTextQuick(pageBase64, onDelta = { d ->
                combinedTextForDisplay.append(d)
                _text.value = combinedTextForDisplay.toString()
            })
            // This is a reference check, so only a downscaled copy made above is freed here;
            // enhanced is still needed by the checks below.
            if (scaled !== enhanced) scaled.recycle()
            if (t.isNotBlank()) {
                // A separator goes only before non-blank pages after the first kept one, and it
                // uses the original index: if page 2 is blank, page 3 follows a 第3页 header.
                if (combinedText.isNotEmpty()) combinedText.append("\n\n--- 第${pageIndex + 1}页 ---\n\n")
                combinedText.append(t)
            }

            // Intermediates are recycled only when they are distinct objects from the caller's
            // bitmap, so the input list is left untouched.
            if (corrected != bitmap) corrected.recycle()
            if (enhanced != corrected && enhanced != bitmap) enhanced.recycle()
        }
        val combinedTextStr = combinedText.toString()
        // A text longer than 500 characters is cut to its first 500 plus "...", so 620 characters
        // become 503.
        val summaryText = if (combinedTextStr.length > 500) combinedTextStr.take(500) + "..." else combinedTextStr
        val record = DocumentScanRecord(
            id = UUID.randomUUID().toString(),
            userId = DocumentScanViewModel.getUserId(),
            imagePath = "",
            jsonResult = "{\"summary\":\"${summaryText.replace("\"", "\\\"", false)}\",\"quick_upload\":true,\"pages\":${originalBitmaps.size}}",
            plainText = combinedTextStr,
            createdAt = System.currentTimeMillis()
        )
        // The insert runs before the success state is set, so a failure here ends in the Error
        // state instead.
        database.documentScanRecordDao().insert(record)

        _text.value = combinedTextStr
        _uiState.value = DocumentScanUiState.QuickUploadSuccess(
            imagePath = "",
            uploadedToKb = false,
            plainText = combinedTextStr,
            summary = summaryText,
        )

        // Blank text skips the upload entirely, but the record has already been saved.
        if (combinedTextStr.isNotBlank()) {
            // This runs outside the outer try, so its failures are only logged and never turn the
            // state into Error.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Without a current organization id or upload permission nothing is uploaded,
                    // and uploadedToKb stays false.
                    if (OrganizationManager.getCurrentOrgId().isNotEmpty() && OrganizationManager.canUploadKb) {
                        val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                        val fileName = "doc_multipage_${ts}.md"
                        val markdownTitle = "多页扫描_$ts"
                        val markdown = "# $markdownTitle\n\n## 内容摘要\n$summaryText\n\n## 完整内容\n$combinedTextStr"
                        val ok = KnowledgeBaseManager.uploadDocument(fileName, markdownTitle, markdown.toByteArray(Charsets.UTF_8), "text/markdown", null)
                        Log.i(tag, "Multi-page upload to knowledge base: $ok, file: $fileName")
                        // The flag is copied in only if the state is still QuickUploadSuccess, so
                        // a later state is not overwritten.
                        withContext(Dispatchers.Main) {
                            val cur = _uiState.value
                            if (cur is DocumentScanUiState.QuickUploadSuccess) _uiState.value = cur.copy(uploadedToKb = ok)
                        }
                        // Record the knowledge event for the uploaded document
                        try {
                            // Uses a new CtyunBackendAdapter when BackendFactory.backend is null.
                            // Its own try keeps an event failure from being logged as an upload
                            // failure.
                            CloudSessionSync.recordKnowledgeEvent(
                                (BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)),
                                (RalteRoApp.instance.database),
                                markdownTitle,
                                summaryText.ifBlank { combinedTextStr.take(80) }
                            )
                        } catch (e: Exception) { Log.w(tag, "record knowledge event failed (multi): ${e.message}") }
                    }
                } catch (e: Exception) {
                    Log.w(tag, "Multi-page upload to knowledge base failed: ${e.message}")
                }
            }
        }
    } catch (e: Exception) {
        _uiState.value = DocumentScanUiState.Error("多页扫描失败：${e.message}")
    }
}
