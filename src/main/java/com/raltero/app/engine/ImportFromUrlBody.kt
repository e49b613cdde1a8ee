/*
 * Imports a web page into an organisation's knowledge base: the trimmed URL is resolved, a title
 * is derived if none is given, then the backend import runs. A blank resolution, a failed result
 * or an exception sets KnowledgeBaseManager's error text and returns false. Success reloads
 * documents, and finally clears the processing flag.
 */
package com.raltero.app.engine

import android.util.Log

internal suspend fun importFromUrlBody(
    url: String,
    title: String,
    orgId: String
): Boolean {
    return try {
        val resolvedUrl = KnowledgeBaseManager.resolveUrl(url.trim())
        if (resolvedUrl.isBlank()) {
            KnowledgeBaseManager.mutableError.value = "链接无效，请检查分享链接"
            return false
        }

        val extractedTitle = title.ifBlank {
            // 从 URL 提取标题
            val domain = resolvedUrl.removePrefix("https://").removePrefix("http://")
                .substringBefore("/")
            val path = resolvedUrl.removePrefix("https://").removePrefix("http://")
                .substringAfter("/", "").substringBefore("?")
            if (path.isNotBlank()) path.take(50) else domain
        }

        val result = KnowledgeBaseManager.getBackend().importKbFromUrl(orgId, resolvedUrl, extractedTitle)
        if (result.isFailure) {
            KnowledgeBaseManager.mutableError.value = "链接导入失败: ${result.exceptionOrNull()?.message}"
            return false
        }
        Log.i("KnowledgeBaseManager", "URL imported: $extractedTitle from $resolvedUrl")
        KnowledgeBaseManager.loadDocuments()
        true
    } catch (e: Exception) {
        Log.e("KnowledgeBaseManager", "importFromUrl error: ${e.message}", e)
        KnowledgeBaseManager.mutableError.value = "链接导入失败: ${e.message}"
        false
    } finally { KnowledgeBaseManager.mutableProcessing.value = false }
}
