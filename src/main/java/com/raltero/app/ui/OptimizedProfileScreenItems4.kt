package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import com.google.android.gms.internal.mlkit_vision_common.n8_2
import com.google.android.gms.internal.mlkit_vision_common.o9_2
import com.google.android.gms.internal.mlkit_vision_common.s7_2
import com.google.android.gms.internal.mlkit_vision_common.v7_2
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
    FeatureCard(
        "系统设置",
        listOf(
            ProfileMenuItem(
                "settings", "设置",
                s7_2.a(),
                ThemeColors.configColor().copy(alpha = 0.15f),
                ThemeColors.configColor(),
                onNavigateToSettings
            ),
            ProfileMenuItem(
                "feedback", "意见反馈",
                o9_2.a(),
                ThemeColors.quotaColor().copy(alpha = 0.15f),
                ThemeColors.quotaColor(),
                onNavigateToFeedback
            ),
            ProfileMenuItem(
                "about", "关于我们",
                InfoIcon.get(),
                ThemeColors.infoColor().copy(alpha = 0.15f),
                ThemeColors.infoColor(),
                onNavigateToAbout
            ),
            ProfileMenuItem(
                "customerService", "客服中心",
                i8_2.b(),
                ThemeColors.serviceColor().copy(alpha = 0.15f),
                ThemeColors.serviceColor(),
                onNavigateToCustomerService
            ),
            ProfileMenuItem(
                "promotionCenter", "活动中心",
                v7_2.a(),
                ThemeColors.upgradeColor().copy(alpha = 0.15f),
                ThemeColors.upgradeColor(),
                onNavigateToPromotionCenter
            ),
            ProfileMenuItem(
                "apiLogs", "API日志",
                n8_2.a(),
                ThemeColors.infoColor().copy(alpha = 0.15f),
                ThemeColors.infoColor(),
                onNavigateToApiLogs
            )
        )
    )
}
