/*
 * Turns a document, given as a Uri or as raw bytes, into plain text by picking a DocumentExtractor
 * routine from the file extension. Byte input is written to a temporary cache file, run through
 * the same Uri path, then deleted. Both entry points run on the IO dispatcher and return null on
 * failure and for legacy or macro-enabled Office formats.
 */
package com.raltero.app.engine

import android.content.Context
import android.net.Uri
import android.util.Log
import com.raltero.app.RalteRoApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 文档文本提取器
 * 支持：txt/md/log/pdf/docx/xlsx/pptx，其他类型走通用提取
 * 统一入口：extractText(fileName, uri, context) → String?
 */
class DocumentTextExtractor {

    /**
     * 从文件名和 Uri 提取文本内容。
     * @return 提取到的文本，失败返回 null
     */
    suspend fun extractText(fileName: String, uri: Uri, context: Context): String? = withContext(Dispatchers.IO) {
        // A name without a dot falls back to the Uri's last path segment only if that segment has
        // one; for example, "report" with segment "a.pdf" routes as PDF, otherwise the bare name
        // goes to generic extraction.
        val safeName = if (fileName.contains('.')) fileName
        else uri.lastPathSegment?.takeIf { it.contains('.') } ?: fileName
        val lower = safeName.lowercase()
        try {
            val result = when {
                lower.endsWith(".txt") || lower.endsWith(".md") || lower.endsWith(".log") ->
                    DocumentExtractor.readText(context, uri)
                lower.endsWith(".pdf") -> DocumentExtractor.extractPdf(context, uri)
                lower.endsWith(".docx") -> DocumentExtractor.extractDocx(context, uri)
                lower.endsWith(".xlsx") -> DocumentExtractor.extractXlsx(context, uri)
                lower.endsWith(".pptx") -> DocumentExtractor.extractPptx(context, uri)
                // 这些 Office 格式不提取
                lower.endsWith(".doc") || lower.endsWith(".ppt") || lower.endsWith(".xls") ||
                    lower.endsWith(".docm") || lower.endsWith(".xlsm") || lower.endsWith(".pptm") -> null
                else -> {
                    // 兜底：类型无法识别时走多格式提取，再退化为纯文本
                    DocumentExtractor.extractGeneric(context, uri)
                        ?: DocumentExtractor.readText(context, uri)
                }
            }
            // A null result is logged as length -1, so it can be told apart from an empty string.
            Log.i("DocAnalyze", "extractText name=$safeName lower=$lower resultLen=${result?.length ?: -1}")
            result
        } catch (e: Exception) {
            Log.e("DocAnalyze", "extractText failed name=$safeName", e)
            null
        }
    }

    /**
     * 从字节数组直接提取文本
     * 先保存到临时文件，再用提取器解析
     */
    suspend fun extractTextFromBytes(bytes: ByteArray, fileName: String): String? = withContext(Dispatchers.IO) {
        // Empty input returns null before any temp file is created.
        if (bytes.isEmpty()) return@withContext null
        try {
            val context = RalteRoApp.instance
            val cacheDir = context.cacheDir
            // The .tmp suffix carries no type, so routing depends only on fileName.
            val tempFile = File.createTempFile("doc_extract_${System.currentTimeMillis()}_", ".tmp", cacheDir)
            tempFile.writeBytes(bytes)
            try {
                val uri = Uri.fromFile(tempFile)
                extractText(fileName, uri, context)
            } finally {
                // Deletion runs in finally, so the copy is removed even when extraction throws;
                // extractText has finished by then because it is awaited.
                tempFile.delete()
            }
        } catch (e: Exception) {
            null
        }
    }
}
