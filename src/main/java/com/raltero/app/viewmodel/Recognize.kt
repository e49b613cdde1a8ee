/*
 * Runs a full recognition pass. It straightens the photo, saves the corrected and original images,
 * and sends the corrected image to the engine as Base64 JPEG. It then parses the reply and inserts
 * a new record. Success goes to _text and _uiState, and any exception becomes an Error state.
 * Found text may also be deposited into the knowledge base by a detached background job.
 */
package com.raltero.app.viewmodel

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.util.DocumentScanUtils
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Steps: straighten the document, save both images, send the corrected JPEG to the engine, store
 * the record, then optionally upload the text. With no bitmap, the image is read from imagePath.
 */
internal suspend fun DocumentScanViewModel.recognizeTask(bitmap: Bitmap?, imagePath: String?) = coroutineScope {
        val originalBitmap = bitmap ?: imagePath?.let { DocumentScanUtils.decodeFile(it) }
        if (originalBitmap == null) {
            _uiState.value = DocumentScanUiState.Error("原图未找到，无法识别")
            return@coroutineScope
        }
        // Declared outside try so finally can recycle it even when a later step throws.
        var correctedBitmap: Bitmap? = null
        try {
            DocumentScanUtils.initOpenCV(getApplication())
            correctedBitmap = DocumentScanUtils.correctDocument(originalBitmap)
            val localScanPath = DocumentScanUtils.saveBitmap(
                getApplication(), correctedBitmap, "doc_scans", DocumentScanUtils.newImageFileName()
            )
            // The uncorrected photo is saved too, and its path, not the corrected one, becomes the
            // record's imagePath.
            val localOriginalPath = DocumentScanUtils.saveBitmap(
                getApplication(), originalBitmap, "doc_originals", DocumentScanUtils.newImageFileName()
            )

            val stream = ByteArrayOutputStream()
            // NO_WRAP keeps the Base64 text on one line with no newline characters.
            correctedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            val base64 = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)

            val raw = aiEngine.recognizeDocument(base64)
            val parsed = DocumentScanViewModel.parseScanResult(this@recognizeTask, raw, correctedBitmap, localScanPath)

            // The id is a fresh random UUID, so each run adds a new record. imagePath falls back
            // from the saved original to the caller's path, then to an empty string.
            val record = DocumentScanRecord(
                id = UUID.randomUUID().toString(),
                userId = DocumentScanViewModel.getUserId(),
                imagePath = localOriginalPath ?: imagePath ?: "",
                jsonResult = parsed.rawJson,
                plainText = parsed.plainText,
                blockCount = parsed.blockCount,
                createdAt = System.currentTimeMillis(),
            )
            val dao = database.documentScanRecordDao()
            dao.insert(record)

            // 自动上传识别文本到云端知识库
            if (parsed.plainText.isNotBlank()) {
                // Launched in viewModelScope rather than as a child of this coroutineScope. The
                // task therefore neither waits for the upload nor fails with it, and upload errors
                // are only logged.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val orgId = com.raltero.app.engine.OrganizationManager.getCurrentOrgId()
                        // Skipped when there is no current organization or upload is not allowed.
                        if (orgId.isNotEmpty() && com.raltero.app.engine.OrganizationManager.canUploadKb) {
                            // The pattern yyyyMMdd_HHmmss yields names like
                            // doc_scan_<date>_<time>.md, and the same stamp titles the Markdown
                            // heading.
                            val timestamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
                            val fileName = "doc_scan_$timestamp.md"
                            val depositTitle = "扫描文档_$timestamp"
                            val depositContent = "# $depositTitle\n\n${parsed.plainText}"
                            com.raltero.app.engine.KnowledgeBaseManager.depositText(depositTitle, depositContent, fileName, "md")
                            Log.i(tag, "Auto uploaded doc scan text to cloud knowledge base: $fileName")
                            // Agent事件发布: 文档扫描完成
                            try {
                                // This has its own try, so a failed event publish is logged on its
                                // own and does not count as a failed deposit.
                                com.raltero.app.agent.AgentBus.publishDocScanned(parsed.plainText.length, fileName)
                                Log.i(tag, "Agent事件发布: 文档扫描完成 fileName=$fileName")
                            } catch (e: Exception) {
                                Log.w(tag, "Agent事件发布失败: ${e.message}")
                            }
                        }
                    } catch (e: Exception) {
                        Log.w(tag, "Auto upload to knowledge base failed: ${e.message}")
                    }
                }
            }

            _text.value = parsed.plainText
            // The original bitmap is passed on because the corrected one is recycled in finally
            // right after.
            _uiState.value = DocumentScanUiState.Success(
                blockCount = parsed.blockCount,
                rawJson = parsed.rawJson,
                plainText = parsed.plainText,
                basePath = localScanPath ?: "",
                bitmap = originalBitmap,
                notes = parsed.notes,
                figures = parsed.figures,
                recordId = record.id,
                imagePath = record.imagePath,
            )
        } catch (e: Exception) {
            Log.e(tag, "recognize error", e)
            _uiState.value = DocumentScanUiState.Error("识别失败：${e.message}")
        } finally {
            // 安全回收：只有当 correctedBitmap 不是同一对象时才回收
            if (correctedBitmap != null &&
                correctedBitmap != originalBitmap) {
                correctedBitmap.recycle()
            }
        }
}
