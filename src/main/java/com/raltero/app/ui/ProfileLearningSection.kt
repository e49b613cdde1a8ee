/*
 * Builds the learning-data group of the profile list as an extension on LazyItemScope, so it must
 * be called inside a lazy list item. It holds and reads no state: each of the five navigation
 * callbacks passed in is attached to exactly one menu row under a shared section title, and the
 * rows appear in the same order as the parameters.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import icons.HistoryIcon

/**
 * Learning data section of the profile list. All navigation lambdas are passed in.
 */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.ProfileLearningSection(
    onNavigateToHistory: () -> Unit,
    onNavigateToImport: () -> Unit,
    onNavigateToKnowledge: () -> Unit,
    onNavigateToPersonalKnowledge: () -> Unit,
    onNavigateToApiLogs: () -> Unit
) {
    ProfileMenuSection(title = "学习数据") {
        // Unlike the other rows, the icon comes from HistoryIcon.create() instead of
        // Icons.Default, and that call runs each time this function runs.
        ProfileMenuItem(
            icon = HistoryIcon.create(),
            title = "历史记录",
            subtitle = "查看历史会话",
            onClick = onNavigateToHistory
        )
        ProfileMenuItem(
            icon = Icons.Default.FileUpload,
            title = "导入沟通记录",
            subtitle = "粘贴文本，AI 自动切分并生成报告",
            onClick = onNavigateToImport
        )
        ProfileMenuItem(
            icon = Icons.Default.LibraryBooks,
            title = "知识库管理",
            subtitle = "组织文档上传与AI检索",
            onClick = onNavigateToKnowledge
        )
        ProfileMenuItem(
            icon = Icons.Default.AutoStories,
            title = "个人知识库",
            subtitle = "会话/文档/拍照自动积累的知识",
            onClick = onNavigateToPersonalKnowledge
        )
        // This is the last row, so the API-log screen is reached only through onNavigateToApiLogs.
        ProfileMenuItem(
            icon = Icons.Default.ReceiptLong,
            title = "API调用日志",
            subtitle = "查看AI服务调用记录与统计",
            onClick = onNavigateToApiLogs
        )
    }
}
