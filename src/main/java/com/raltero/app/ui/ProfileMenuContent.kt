/*
 * Builds the account-management block of the profile list: a spacer, then one menu group of five
 * entries. Each entry uses a theme color at 15% alpha next to the same color at full strength, and
 * passes on a stored navigation callback. Only the portrait and member entries get a non-null last
 * argument, which is the completion percentage or the member level.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.WorkspacePremium

/** 列表项：间距后接“账号管理”菜单区块 */
class ProfileMenuContent(
    private val onNavigateToPortrait: () -> Unit,
    private val effCompletion: Int,
    private val onNavigateToVoiceprint: () -> Unit,
    private val onNavigateToCustomerMemory: () -> Unit,
    private val onNavigateToMember: () -> Unit,
    private val memberLevel: String,
    private val onNavigateToImport: () -> Unit
) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // Puts the shared section spacing between this block and the list item above it.
        Spacer(Modifier.height(Dimens.sectionSpacing))
        // Each entry starts with a fixed key such as "portrait". The portrait entry shows
        // effCompletion with a percent sign, so 71 becomes "71%".
        ProfileMenuGroup(
            title = "账号管理",
            items = listOf(
                ProfileMenuItem("portrait", "我的画像", Icons.Filled.Face, ThemeColors.wordColor().copy(alpha = 0.15f), ThemeColors.wordColor(), onNavigateToPortrait, "$effCompletion%"),
                ProfileMenuItem("voiceprint", "声纹管理", Icons.Filled.RecordVoiceOver, ThemeColors.pouchTint().copy(alpha = 0.15f), ThemeColors.pouchTint(), onNavigateToVoiceprint, null),
                ProfileMenuItem("customerMemory", "客户跨会话记忆", Icons.Filled.Psychology, ThemeColors.progressTint().copy(alpha = 0.15f), ThemeColors.progressTint(), onNavigateToCustomerMemory, null),
                ProfileMenuItem("member", "会员中心", Icons.Filled.WorkspacePremium, ThemeColors.warmTone().copy(alpha = 0.15f), ThemeColors.warmTone(), onNavigateToMember, memberLevel),
                ProfileMenuItem("import", "导入沟通记录", Icons.Filled.FileUpload, ThemeColors.roseTone().copy(alpha = 0.15f), ThemeColors.roseTone(), onNavigateToImport, null)
            )
        )
    }
}
