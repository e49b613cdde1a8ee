package com.raltero.app.engine

import android.util.Log

internal suspend fun uploadDocumentBody(
    fileName: String,
    mimeType: String,
    fileBytes: ByteArray,
    title: String,
    extractedText: String?
): Boolean {
    return try {
        // 知识库只收纳纯文本内容，不保存原文件
        val ext = fileName.lowercase()
        // A text file is decoded from its bytes and extractedText is ignored, even when supplied.
        val isText = mimeType.startsWith("text/") ||
            ext.endsWith(".md") || ext.endsWith(".markdown") || ext.endsWith(".txt") ||
            ext.endsWith(".csv") || ext.endsWith(".json") || ext.endsWith(".xml")

        val textContent = if (isText) {
            try {
                // Malformed UTF-8 bytes are replaced rather than thrown, so this catch seldom
                // yields "".
                String(fileBytes, Charsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
        } else if (!extractedText.isNullOrBlank()) {
            // 提供了解析后的文本内容
            extractedText
        } else {
            KnowledgeBaseManager.mutableError.value =
                "知识库仅保存提炼后的文本内容（不保存原文件）。该文件无法自动提取文本（可能为加密或扫描件），" +
                    "PDF/Word/PPT/Excel 请先经「文档分析」或「文图矫正」提炼后再入库。"
            return false
        }

        // Whitespace-only content counts as empty.
        if (textContent.isNotBlank()) {
            val finalTitle = title.ifBlank { fileName.substringBeforeLast(".") }
            // The title becomes a Markdown heading, so fileType is "md"; for example, "notes.txt"
            // becomes "# notes".
            val mdText = "# $finalTitle\n\n$textContent"
            // 走统一入口 depositText 入库
            KnowledgeBaseManager.depositText(
                title = finalTitle,
                text = mdText,
                sourceFile = fileName,
                fileType = "md"
            )
        } else {
            KnowledgeBaseManager.mutableError.value = "文件内容为空，无法入库"
            false
        }
    } catch (e: Exception) {
        Log.e("KnowledgeBaseManager", "uploadDocument error: ${e.message}", e)
        KnowledgeBaseManager.mutableError.value = "入库失败: ${e.message}"
        false
    } finally { KnowledgeBaseManager.mutableProcessing.value = false }
}
