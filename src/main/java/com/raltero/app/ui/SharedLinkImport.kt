/*
 * Imports a shared URL into the knowledge base and records it to recents either way, with a
 * description that says whether the import succeeded. Progress text is cleared at the end.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.delay

internal suspend fun sharedLinkImport(
    url: String,
    uploadProgress: MutableState<String>,
) {
    uploadProgress.value = "正在从链接导入..."
    val success = KnowledgeBaseManager.importFromUrl(url, "")
    uploadProgress.value = if (success) "" else "导入失败"
    if (success) {
        // The label is the host part: the scheme and path are stripped and the result is capped at
        // 40 characters.
        ScreenComposables2.recordSharedToRecent(
            url.removePrefix("https://").removePrefix("http://").substringBefore("/").take(40),
            "通过链接导入知识库：$url",
            "",
        )
    } else {
        // 知识库导入失败时，在本地记录该链接
        ScreenComposables2.recordSharedToRecent(
            url.removePrefix("https://").removePrefix("http://").substringBefore("/").take(40),
            "分享链接已本地保留（知识库导入暂不可用）：$url",
            "",
        )
        // 3 秒后清除失败提示
        delay(3000)
    }
    // 流程结束后清除进度提示
    uploadProgress.value = ""
}
