/*
 * Builds the organization-collaboration menu card as a composable lazy-list item, plus two vector
 * icons drawn from paths. The returned lambda rebuilds its item list on every composition. The
 * organization entry is always first. Three team entries follow when isAdminStatsVisible.value or
 * isOrgAdmin is true. Six admin entries follow only when isAdminStatsVisible.value is true, so the
 * card shows 1, 4 or 10 entries; for example, an org admin without stats visibility gets 4.
 * Reading the state inside the composable lets a change to it recompose the card, and the list
 * then goes to ProfileMenuGroup under one title.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Upgrade
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// 图标缓存（首次使用时构建）
private val FolderSharedIcon: ImageVector by lazy {
    // Built once on first access and used only by the organization-knowledge entry. A 24 dp
    // default size over a 24-unit viewport makes one path unit equal one dp.
    ImageVector.Builder(
        name = "Filled.FolderShared",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // One path holds three subpaths sharing a white fill. The head and shoulders wind opposite
        // to the folder outline, so under the builder's default non-zero fill rule they are cut
        // out of the folder rather than painted over it.
        path(fill = SolidColor(Color.White)) {
            // The outline starts at the top right of the body, goes left 8 units to (12, 6),
            // climbs the tab slope to (10, 4), then runs left to the tab corner at (4, 4).
            moveTo(20f, 6f)
            horizontalLineToRelative(-8f)
            lineToRelative(-2f, -2f)
            lineTo(4f, 4f)
            // Corners are small relative curves; this one ends at (2.01, 6), and the absolute
            // lineTo then runs down the left side to (2, 18).
            curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
            lineTo(2f, 18f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(16f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(22f, 8f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
            // The head is four quarter curves around (15, 11) with radius 2, passing (17, 11),
            // (15, 13) and (13, 11) before returning to (15, 9). Each reflective curve mirrors the
            // previous control point, so the joints stay smooth.
            moveTo(15f, 9f)
            curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f)
            reflectiveCurveToRelative(-0.9f, 2f, -2f, 2f)
            reflectiveCurveToRelative(-2f, -0.9f, -2f, -2f)
            reflectiveCurveToRelative(0.9f, -2f, 2f, -2f)
            close()
            // The shoulders start with a base from (19, 17) left to (11, 17), rise 1 unit, arch
            // over to (15, 14) and down to (19, 16), then close back at the base.
            moveTo(19f, 17f)
            horizontalLineToRelative(-8f)
            verticalLineToRelative(-1f)
            curveToRelative(0f, -1.33f, 2.67f, -2f, 4f, -2f)
            reflectiveCurveToRelative(4f, 0.67f, 4f, 2f)
            verticalLineToRelative(1f)
            close()
        }
    }.build()
}

/**
 * Built once on first access, like FolderSharedIcon, and used only by the plan-management entry.
 */
private val LayersIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Filled.Layers",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Two closed subpaths that do not overlap, so both are filled in full: a lower chevron
        // band and an upper diamond.
        path(fill = SolidColor(Color.White)) {
            // The band's inner edge runs from (11.99, 18.54) out to (4.62, 12.81). Its outer edge
            // goes from (3, 14.07) down to the tip at (12, 21.07) and up to (21, 14.07), then
            // comes back in.
            moveTo(11.99f, 18.54f)
            lineToRelative(-7.37f, -5.73f)
            lineTo(3f, 14.07f)
            lineToRelative(9f, 7f)
            lineToRelative(9f, -7f)
            lineToRelative(-1.63f, -1.27f)
            lineToRelative(-7.38f, 5.74f)
            close()
            // The diamond has its bottom tip at (12, 16), right corner (21, 9), top (12, 2) and
            // left (3, 9). The 1.63 and 1.27 steps bevel the side corners, and the 2.54-unit gap
            // down to (11.99, 18.54) keeps the two layers apart.
            moveTo(12f, 16f)
            lineToRelative(7.36f, -5.73f)
            lineTo(21f, 9f)
            lineToRelative(-9f, -7f)
            lineToRelative(-9f, 7f)
            lineToRelative(1.63f, 1.27f)
            lineTo(12f, 16f)
            close()
        }
    }.build()
}

/**
 * 组织协作菜单卡片：根据管理员状态追加管理功能项。
 */
internal fun optimizedProfileScreenItems3(
    onNavigateToOrganization: () -> Unit,
    isOrgAdmin: Boolean,
    onNavigateToSessionRecords: () -> Unit,
    onNavigateToTeamMembers: () -> Unit,
    onNavigateToKnowledge: () -> Unit,
    onNavigateToAdminStats: () -> Unit,
    onNavigateToAdminConfig: () -> Unit,
    onNavigateToAsrConfig: () -> Unit,
    onNavigateToAdminMemberUpgrade: () -> Unit,
    onNavigateToAdminGrantQuota: () -> Unit,
    onNavigateToAdminPlanMgmt: () -> Unit,
    isAdminStatsVisible: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
    val currentUserMenuItems = mutableListOf<ProfileMenuItem>()

    // 组织管理 - 所有用户都可以访问
    currentUserMenuItems.add(
        ProfileMenuItem(
            "organization",
            "组织管理",
            Icons.Filled.Business,
            ThemeColors.themedColor(0xFF3F51B5, 0xFF7986CB).copy(alpha = 0.15f),
            ThemeColors.themedColor(0xFF3F51B5, 0xFF7986CB),
            onNavigateToOrganization
        )
    )

    // 管理员统计可见或组织管理员：组织管理相关功能
    if (isAdminStatsVisible.value || isOrgAdmin) {
        // 沟通记录
        currentUserMenuItems.add(
            ProfileMenuItem(
                "orgCommRecords",
                "沟通记录",
                Icons.Filled.History,
                ThemeColors.recordsColor().copy(alpha = 0.15f),
                ThemeColors.recordsColor(),
                onNavigateToSessionRecords
            )
        )

        // 团队成员
        currentUserMenuItems.add(
            ProfileMenuItem(
                "team",
                "团队成员",
                Icons.Filled.Groups,
                ThemeColors.teamColor().copy(alpha = 0.15f),
                ThemeColors.teamColor(),
                onNavigateToTeamMembers
            )
        )

        // 组织知识库
        currentUserMenuItems.add(
            ProfileMenuItem(
                "orgKnowledge",
                "组织知识库",
                FolderSharedIcon,
                ThemeColors.knowledgeColor().copy(alpha = 0.15f),
                ThemeColors.knowledgeColor(),
                onNavigateToKnowledge
            )
        )
    }

    // 管理员权限功能（仅在管理员统计可见时显示）
    if (isAdminStatsVisible.value) {
        // 数据统计
        currentUserMenuItems.add(
            ProfileMenuItem(
                "adminStats",
                "数据统计",
                Icons.Filled.BarChart,
                ThemeColors.teamColor().copy(alpha = 0.15f),
                ThemeColors.teamColor(),
                onNavigateToAdminStats
            )
        )

        // 参数配置
        currentUserMenuItems.add(
            ProfileMenuItem(
                "adminConfig",
                "参数配置",
                Icons.Filled.Settings,
                ThemeColors.configColor().copy(alpha = 0.15f),
                ThemeColors.configColor(),
                onNavigateToAdminConfig
            )
        )

        // ASR参数配置
        currentUserMenuItems.add(
            ProfileMenuItem(
                "adminAsrConfig",
                "ASR参数配置",
                Icons.Filled.Mic,
                ThemeColors.asrColor().copy(alpha = 0.15f),
                ThemeColors.asrColor(),
                onNavigateToAsrConfig
            )
        )

        // 会员升级
        currentUserMenuItems.add(
            ProfileMenuItem(
                "adminMemberUpgrade",
                "会员升级",
                Icons.Filled.Upgrade,
                ThemeColors.upgradeColor().copy(alpha = 0.15f),
                ThemeColors.upgradeColor(),
                onNavigateToAdminMemberUpgrade
            )
        )

        // 配额授予
        currentUserMenuItems.add(
            ProfileMenuItem(
                "adminGrantQuota",
                "配额授予",
                Icons.Filled.CardGiftcard,
                ThemeColors.quotaColor().copy(alpha = 0.15f),
                ThemeColors.quotaColor(),
                onNavigateToAdminGrantQuota
            )
        )

        // 套餐管理
        currentUserMenuItems.add(
            ProfileMenuItem(
                "adminPlanMgmt",
                "套餐管理",
                LayersIcon,
                ThemeColors.themedColor(0xFF3F51B5, 0xFF7986CB).copy(alpha = 0.15f),
                ThemeColors.themedColor(0xFF3F51B5, 0xFF7986CB),
                onNavigateToAdminPlanMgmt
            )
        )
    }

    ProfileMenuGroup(
        "组织协作",
        currentUserMenuItems
    )
}
