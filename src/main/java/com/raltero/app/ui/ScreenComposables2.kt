/*
 * Both helpers suspend, so callers run them from a coroutine. recordSharedToRecent reads the app
 * singleton and its backend each time it is called.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.DocumentExtractor
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.CloudSessionSync

/** 分享导入知识库时用到的两个小工具：取分享文件的正文、把分享记到"最近会话"。 */
internal object ScreenComposables2 {

    /** 分享文件的正文（按文件名后缀提取）；不支持的格式或无文字时为空串。 */
    suspend fun extractSharedText(context: Context, uri: Uri, fileName: String): String =
        DocumentExtractor.extract(context, uri, fileName).orEmpty()

    /** 记录到"最近会话"（场景与会话类型均为 share）。 */
    suspend fun recordSharedToRecent(title: String, summary: String, detail: String) {
        val app = RalteRoApp.instance
        CloudSessionSync.recordKnowledgeEvent(BackendFactory.getBackend(app), app.database, title, summary, detail)
    }
}
