package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SupportAgent
import app.vision.InfoIcon

/**
 * 系统设置菜单卡片。
 */
internal fun optimizedProfileScreenItems4(
    onNavigateToSettings: () -> Unit,
    onNavigateToFeedback: () -> Unit,
    onNavigateToAbout: () -> Unit,
    onNavigateToCustomerService: () -> Unit,
    onNavigateToPromotionCenter: () -> Unit,
    onNavigateToApiLogs: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
    ProfileMenuGroup(
        "系统设置",
        listOf(
            ProfileMenuItem(
                "settings", "设置",
                Icons.Filled.Settings,
                ThemeColors.configColor().copy(alpha = 0.15f),
                ThemeColors.configColor(),
                onNavigateToSettings
            ),
            ProfileMenuItem(
                "feedback", "意见反馈",
                Icons.Filled.Feedback,
                ThemeColors.quotaColor().copy(alpha = 0.15f),
                ThemeColors.quotaColor(),
                onNavigateToFeedback
            ),
            ProfileMenuItem(
                "about", "关于我们",
                InfoIcon.getInfoIcon(),
                ThemeColors.infoColor().copy(alpha = 0.15f),
                ThemeColors.infoColor(),
                onNavigateToAbout
            ),
            ProfileMenuItem(
                "customerService", "客服中心",
                Icons.Filled.SupportAgent,
                ThemeColors.serviceColor().copy(alpha = 0.15f),
                ThemeColors.serviceColor(),
                onNavigateToCustomerService
            ),
            ProfileMenuItem(
                "promotionCenter", "活动中心",
                Icons.Filled.Campaign,
                ThemeColors.upgradeColor().copy(alpha = 0.15f),
                ThemeColors.upgradeColor(),
                onNavigateToPromotionCenter
            ),
            ProfileMenuItem(
                "apiLogs", "API日志",
                Icons.Filled.Code,
                ThemeColors.infoColor().copy(alpha = 0.15f),
                ThemeColors.infoColor(),
                onNavigateToApiLogs
            )
        )
    )
}
