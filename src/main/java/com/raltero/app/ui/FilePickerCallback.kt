/*
 * Uploads a picked file to the knowledge base. It reads the bytes off the main thread and, for
 * office or PDF files, extracts text first. Each step writes a status line into the shared
 * uploadProgress state, which ends empty. On failure the state first holds an error for three
 * seconds.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.DocumentExtractor
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilePickerCallback(
    private val scope: CoroutineScope,
    private val uploadProgress: MutableState<String>,
    private val context: android.content.Context
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null Uri launches nothing and leaves the progress state untouched.
        if (uri == null) return
        scope.launch {
            uploadProgress.value = "正在读取文件..."
            try {
                val (bytes, filename, contentType) = withContext(Dispatchers.IO) {
                    readUploadFile(context, uri)
                }

                // An empty read clears the progress and skips extraction and upload silently, with
                // no error shown.
                if (bytes.isEmpty()) {
                    uploadProgress.value = ""
                    return@launch
                }

                // Only the file name's suffix is checked, ignoring case, so "Report.PDF" counts as
                // a document; the read content type is not consulted here.
                val isDocument = filename.lowercase().run {
                    endsWith(".pdf") || endsWith(".docx") || endsWith(".xlsx") ||
                        endsWith(".pptx") || endsWith(".doc") || endsWith(".ppt") ||
                        endsWith(".xls")
                }

                uploadProgress.value = if (isDocument) "正在提取文档文本..." else "正在上传..."

                // Non-document files go to the upload with null extracted text.
                val extractedText = if (isDocument) {
                    withContext(Dispatchers.IO) {
                        DocumentExtractor.extractText(context, uri, filename)
                    }
                } else null

                val uploadResult = KnowledgeBaseManager.uploadDocument(
                    fileName = filename,
                    // A blank title makes the upload use the file name without its extension.
                    title = "",
                    fileBytes = bytes,
                    mimeType = contentType,
                    extractedText = extractedText
                )

                uploadProgress.value = if (uploadResult) "" else "上传失败"
                // Success clears the status at once; a failed upload keeps its message for three
                // seconds before clearing.
                if (!uploadResult) {
                    delay(3000)
                    uploadProgress.value = ""
                }
            } catch (ex: Exception) {
                // Exceptions from reading, extraction or upload all land here; a null exception
                // message is shown as the text null.
                uploadProgress.value = "读取文件失败: ${ex.message}"
                delay(3000)
                uploadProgress.value = ""
            }
        }
    }
}
