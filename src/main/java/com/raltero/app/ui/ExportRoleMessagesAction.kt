/*
 * Builds a text export of the given messages, headed by scene, creation time and active filter
 * label, and passes it to DocumentScanUtils.shareText.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.util.DocumentScanUtils

internal fun exportRoleMessagesAction(
    currentRoleFilter: String?,
    roleLabel: (String) -> String,
    filteredMessages: List<RecordMessage>,
    detail: SessionDetail,
    context: Context,
) {
    val filterLabel = if (currentRoleFilter == null) "全部" else roleLabel(currentRoleFilter)
    // Messages are separated by a blank line, so an empty list leaves only the header.
    val body = filteredMessages.joinToString("\n\n") { m ->
        "${roleLabel(m.role)}：\n${m.content}"
    }
    val text = buildString {
        append("会话：${detail.sceneName}（${detail.createdAtStr}）\n")
        append("角色发言导出·$filterLabel\n\n")
        append(body)
    }
    DocumentScanUtils.shareText(text, "分享/导出角色发言", null, context)
}
