/*
 * Imports a shared file into the knowledge base and shows each stage in uploadProgress. Bytes are
 * read on the IO dispatcher, and text is extracted only for office and PDF files. After the
 * upload, the share is recorded to recents whether it succeeded or not, with a description that
 * says which. Progress text is cleared at the end.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.KbImportRequest
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun sharedFileUpload(
    ctx: Context,
    req: KbImportRequest,
    uploadProgress: MutableState<String>,
) {
    uploadProgress.value = "正在读取文件..."
    try {
        val (bytes, fileName, mimeType) = withContext(Dispatchers.IO) {
            readDocumentBytes(ctx, req)
        }
        if (bytes.isEmpty()) {
            uploadProgress.value = ""
            return
        }

        // The suffix match ignores case, so "Report.PDF" counts as a document; any other type
        // uploads with null extracted text.
        val isDoc = fileName.lowercase().run {
            endsWith(".pdf") || endsWith(".docx") || endsWith(".xlsx") || endsWith(".pptx") ||
                endsWith(".doc") || endsWith(".ppt") || endsWith(".xls")
        }

        uploadProgress.value = if (isDoc) "正在提取文档文本..." else "正在上传到知识库..."

        var extractedText: String? = null
        if (isDoc) {
            // 提取文档文本
            extractedText = withContext(Dispatchers.IO) {
                extractDocumentText(ctx, req, fileName)
            }
        }

        // The title drops only the last extension: "a.b.pdf" gives "a.b", and a name with no dot
        // stays whole.
        val success = KnowledgeBaseManager.uploadDocument(
            fileName = fileName, title = fileName.substringBeforeLast("."),
            fileBytes = bytes, mimeType = mimeType, extractedText = extractedText,
        )
        uploadProgress.value = if (success) "" else "上传失败"
        if (success) {
            // 提取文件文本并记录到最近上传
            val fileContentText = ScreenComposables2.extractSharedText(ctx, req.uri, fileName)
            ScreenComposables2.recordSharedToRecent(
                fileName.substringBeforeLast("."),
                "通过分享导入知识库：${fileName}（${bytes.size} 字节）",
                fileContentText,
            )
        } else {
            // A failed upload still keeps the share locally, then waits 3 seconds so the failure
            // text stays visible before the final clear.
            val fileContentText = ScreenComposables2.extractSharedText(ctx, req.uri, fileName)
            ScreenComposables2.recordSharedToRecent(
                fileName.substringBeforeLast("."),
                "分享内容已本地保留（云端知识库上传暂不可用）：${fileName}",
                fileContentText,
            )
            // 3 秒后清除失败提示
            delay(3000)
        }
    } catch (e: Exception) {
        // An exception from reading, extraction, upload or recording ends here, and its message is
        // shown for 3 seconds.
        uploadProgress.value = "读取文件失败: ${e.message}"
        delay(3000)
    }
    // 流程结束后清除进度提示
    uploadProgress.value = ""
}
