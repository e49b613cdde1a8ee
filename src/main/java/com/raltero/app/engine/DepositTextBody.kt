/*
 * Sends text to the backend knowledge base for orgId, stores any failure message in
 * KnowledgeBaseManager's error state, and reloads documents on success. The finally block clears
 * the processing flag on every exit, including the early return.
 */
package com.raltero.app.engine

import android.util.Log

internal suspend fun depositTextBody(
    orgId: String,
    title: String,
    text: String,
    sourceFile: String,
    fileType: String
): Boolean {
    return try {
        val result = KnowledgeBaseManager.getBackend().depositKbText(
            kbId = orgId,
            title = title,
            content = text,
            fileName = sourceFile,
            fileType = fileType
        )
        // A failed Result is handled like a thrown exception: its message is stored and false
        // returned.
        if (result.isFailure) {
            KnowledgeBaseManager.mutableError.value = "知识入库失败: ${result.exceptionOrNull()?.message}"
            return false
        }
        Log.i("KnowledgeBaseManager", "Text deposited to cloud knowledge base: $title")
        KnowledgeBaseManager.loadDocuments()
        true
    } catch (e: Exception) {
        Log.e("KnowledgeBaseManager", "depositText error: ${e.message}", e)
        KnowledgeBaseManager.mutableError.value = "知识入库失败: ${e.message}"
        false
    } finally { KnowledgeBaseManager.mutableProcessing.value = false }
}
