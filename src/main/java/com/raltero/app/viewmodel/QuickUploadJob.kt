/*
 * Runs the quick-scan pipeline as an extension of DocumentScanViewModel and drives its _uiState
 * and _text flows. The steps go in order: pick or decode the source image, straighten it and
 * enhance it in colour mode, save copies, then send a downscaled Base64 JPEG to
 * recognizeTextQuick. The record is stored before the success state is published. Knowledge-base
 * upload then runs in a separate coroutine that reports through onUploaded. Intermediate bitmaps
 * are released in finally, whatever the outcome.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.SyncAiEngine
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.DocumentTextUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One-tap scan: straighten and enhance the page, recognize its text, store the record, then upload
 * the text to the knowledge base in the background; onUploaded gets the upload's outcome.
 */
internal suspend fun DocumentScanViewModel.quickUploadTask(bitmap: Bitmap?, imagePath: String?, onUploaded: (Boolean) -> Unit) {
    // A passed bitmap wins and the path is decoded only when it is null; returning here skips the
    // try, so there is nothing to recycle.
    val originalBitmap = bitmap ?: imagePath?.let { DocumentScanUtils.decodeFile(it) }
    if (originalBitmap == null) {
        _uiState.value = DocumentScanUiState.Error("原图未找到，无法识别")
        return
    }
    // Declared outside the try so the finally block can recycle whichever of them was created
    // before a failure.
    var correctedBitmap: Bitmap? = null
    var enhancedBitmap: Bitmap? = null

    fun appContext() = getApplication<Application>()

    try {
        Log.i(tag, "quickUpload: start, original size=${originalBitmap.width}x${originalBitmap.height}")

        val startTime = System.currentTimeMillis()
        DocumentScanUtils.initOpenCV(appContext())

        correctedBitmap = DocumentScanUtils.correctDocument(originalBitmap)

        val correctTime = System.currentTimeMillis() - startTime
        Log.i(tag, "quickUpload: correct done, elapsed=${correctTime}ms, corrected size=${correctedBitmap.width}x${correctedBitmap.height}")

        _uiState.value = DocumentScanUiState.Loading("正在增强对比度…")
        enhancedBitmap = DocumentScanUtils.enhanceScan(correctedBitmap, DocumentScanUtils.ScanEnhanceMode.COLOR)

        // A failed save yields a blank path, which the success state later replaces with
        // originalPath.
        val filteredPath = DocumentScanUtils.saveBitmap(
            appContext(), enhancedBitmap, "doc_scans", DocumentScanUtils.newImageFileName()
        ) ?: ""
        // If saving the original fails, the caller's imagePath is stored instead, then an empty
        // path.
        val originalPath = DocumentScanUtils.saveBitmap(
            appContext(), originalBitmap, "doc_originals", DocumentScanUtils.newImageFileName()
        ) ?: imagePath ?: ""

        // 保存增强后的图片到系统相册
        try {
            // Has its own try so a gallery failure only logs a warning and recognition still runs;
            // the quality-90 temp JPEG in the cache is deleted after the copy.
            val tsGal = System.currentTimeMillis()
            val ctxGal = appContext()
            val tempFile = File(ctxGal.cacheDir, "quick_upload_$tsGal.jpg")
            val fos = FileOutputStream(tempFile)
            enhancedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.close()
            DocumentTextUtil.saveImageToGallery(ctxGal, tempFile, "文档矫正_$tsGal")
            tempFile.delete()
        } catch (e: Exception) {
            Log.w(tag, "Save to gallery failed: ${e.message}")
        }

        _uiState.value = DocumentScanUiState.Loading("正在识别文字…")

        // Caps the longer side at 1600 while keeping the aspect ratio: 3000x2000 gives scale
        // 0.5333, so 1600x1066 after toInt truncation; smaller images are sent unchanged.
        val compressedBitmap = if (enhancedBitmap.width > 1600 || enhancedBitmap.height > 1600) {
            val scale = 1600f / maxOf(enhancedBitmap.width, enhancedBitmap.height)
            Bitmap.createScaledBitmap(enhancedBitmap, (enhancedBitmap.width * scale).toInt(), (enhancedBitmap.height * scale).toInt(), true)
        } else {
            enhancedBitmap
        }

        val baos = ByteArrayOutputStream()
        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
        // NO_WRAP keeps the Base64 payload on one line with no line breaks.
        val base64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)

        // Identity check, so only a separate scaled copy is recycled here; the enhanced bitmap is
        // released in finally.
        if (compressedBitmap !== enhancedBitmap) {
            compressedBitmap.recycle()
        }

        Log.i(tag, "quickUpload: start OCR, base64 length=${base64.length}")

        // Cleared first so streamed deltas do not append to the previous scan's text.
        _text.value = ""

        val ocrStartTime = System.currentTimeMillis()
        val ocrStreamBuf = StringBuilder()
        // Each delta is appended and the whole accumulated text republished for display; the
        // returned plainText is what gets stored.
        val plainText = syncAiEngineLazy.value.recognizeTextQuick(base64) { delta ->
            ocrStreamBuf.append(delta)
            _text.value = ocrStreamBuf.toString()
        }

        val ocrTime = System.currentTimeMillis() - ocrStartTime
        Log.i(tag, "quickUpload: OCR done, elapsed=${ocrTime}ms, text length=${plainText.length}, streamed=${ocrStreamBuf.length}")

        // Empty text only warns: the record is still saved, but the knowledge-base upload below is
        // skipped.
        if (plainText.isBlank()) {
            Log.w(tag, "quickUpload: OCR returned empty text")
        }

        // A 620-character text becomes its first 500 characters plus "...", 503 in total.
        val summary = if (plainText.length > 500) plainText.take(500) + "..." else plainText

        // Save to Room (with extra flag)
        val ts = System.currentTimeMillis()
        // The summary is escaped by hand with backslashes first, so the backslashes added for
        // quotes and control characters are not doubled again.
        val record = DocumentScanRecord(
            id = UUID.randomUUID().toString(),
            userId = DocumentScanViewModel.getUserId(),
            imagePath = originalPath,
            jsonResult = """{"summary":"${summary.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")}","quick_upload":true}""",
            plainText = plainText,
            createdAt = ts
        )
        // Inserted before the success state, so a database failure ends in the Error branch
        // instead.
        database.documentScanRecordDao().insert(record)

        // uploadedToKb starts false because the upload has not run; its outcome arrives only
        // through onUploaded.
        _uiState.value = DocumentScanUiState.QuickUploadSuccess(
            imagePath = filteredPath.ifBlank { originalPath },
            uploadedToKb = false,
            plainText = plainText,
            summary = summary,
        )

        // 同步上传到知识库（异步）
        if (plainText.isNotBlank()) {
            // Launched in viewModelScope on IO so this function returns without waiting;
            // onUploaded is therefore invoked from that background coroutine.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Without a current organization or upload permission nothing is sent and
                    // onUploaded is not called.
                    if (OrganizationManager.getCurrentOrgId().isNotEmpty() && OrganizationManager.canUploadKb) {
                        val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                        val fileName = "doc_quick_$ts.md"
                        val displayTitle = "文图矫正_$ts"
                        // Markdown with the title as heading, then a summary section and the full
                        // recognized text.
                        val markdownContent = """# $displayTitle

## 内容摘要
$summary

## 完整内容
$plainText"""
                        val success = com.raltero.app.engine.KnowledgeBaseManager.uploadDocument(
                            fileName = fileName,
                            title = displayTitle,
                            fileBytes = markdownContent.toByteArray(),
                            mimeType = "text/markdown",
                            extractedText = null
                        )
                        Log.i(tag, "Quick upload to knowledge base (async): $success, file: $fileName")

                        // Reported before the knowledge event is recorded, and that recording has
                        // its own catch, so its failure does not change the outcome.
                        onUploaded(success)

                        // 记录到个人知识库（云端会话同步）
                        try {
                            // Uses the factory's backend when set, otherwise builds a new adapter
                            // with the base tag.
                            val backend = com.raltero.app.engine.backend.BackendFactory.backend ?: com.raltero.app.engine.backend.CtyunBackendAdapter(com.raltero.app.engine.backend.EngineConstants.BASE_TAG)
                            val db = com.raltero.app.RalteRoApp.instance.database
                            com.raltero.app.util.CloudSessionSync.recordKnowledgeEvent(
                                backend, db,
                                title = displayTitle,
                                summary = summary.ifBlank { plainText.take(80) }
                            )
                        } catch (e: Exception) { android.util.Log.w(tag, "record knowledge event failed (quick): ${e.message}") }
                    }
                } catch (e: Exception) {
                    // Any exception from the checks or the upload is reported as a failed upload.
                    Log.w(tag, "Quick upload to knowledge base failed (async): ${e.message}")
                    onUploaded(false)
                }
            }
        }

    } catch (e: Exception) {
        Log.e(tag, "quickUpload error", e)
        // Any failure in the main pipeline, including the database insert, ends in the Error state
        // with the exception message.
        _uiState.value = DocumentScanUiState.Error("文图矫正失败：${e.message}")
    } finally {
        // The original is never recycled here; corrected and enhanced bitmaps are skipped when
        // they are the original or each other, so no bitmap is recycled twice.
        if (correctedBitmap != null && correctedBitmap != originalBitmap) {
            correctedBitmap.recycle()
        }
        if (enhancedBitmap != null && enhancedBitmap != originalBitmap && enhancedBitmap != correctedBitmap) {
            enhancedBitmap.recycle()
        }
    }
}
