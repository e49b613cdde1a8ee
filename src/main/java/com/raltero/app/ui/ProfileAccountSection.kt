/*
 * Builds the account-management group of the profile list as an extension on LazyItemScope, so it
 * must be called inside a lazy list item. It holds and reads no state: each of the five
 * caller-supplied navigation callbacks is attached to exactly one menu row under a shared section
 * title, and a tap goes straight to that lambda.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*

/**
 * Account management section of the profile list. All navigation lambdas are passed in.
 */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.ProfileAccountSection(
    onNavigateToMember: () -> Unit,
    onNavigateToPortrait: () -> Unit,
    onNavigateToVoiceprintManage: () -> Unit,
    onNavigateToScripts: () -> Unit,
    onNavigateToCustomerMemory: () -> Unit
) {
    // The rows below appear in the section in the order they are written here.
    ProfileMenuSection(title = "账号管理") {
        ProfileMenuItem(
            icon = Icons.Default.WorkspacePremium,
            title = "会员中心",
            subtitle = "管理订阅与权益",
            onClick = onNavigateToMember
        )
        ProfileMenuItem(
            icon = Icons.Default.Person,
            title = "我的画像",
            subtitle = "查看使用者画像并反馈修正",
            onClick = onNavigateToPortrait
        )
        ProfileMenuItem(
            icon = Icons.Default.RecordVoiceOver,
            title = "声纹档案",
            subtitle = "录入声音，转写时自动标注身份",
            onClick = onNavigateToVoiceprintManage
        )
        // Shown before the scripts row even though onNavigateToCustomerMemory is declared after
        // onNavigateToScripts, because named arguments tie each row to its own callback.
        ProfileMenuItem(
            icon = Icons.Default.Psychology,
            title = "客户跨会话记忆",
            subtitle = "客户偏好与历史要点",
            onClick = onNavigateToCustomerMemory
        )
        // Because the callback is bound by name, rows can be reordered without touching the
        // parameter list or the caller.
        ProfileMenuItem(
            icon = Icons.Default.Bookmark,
            title = "话术收藏",
            subtitle = "管理收藏和自定义话术",
            onClick = onNavigateToScripts
        )
    }
}
