package com.raltero.app.ui

import com.google.android.gms.internal.mlkit_vision_common.b7_2
import com.google.android.gms.internal.mlkit_vision_common.b8_2
import com.google.android.gms.internal.mlkit_vision_common.n9_2
import com.google.android.gms.internal.mlkit_vision_common.o6_2

/**
 * Account management section of the profile list. All navigation lambdas are passed in.
 */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.ProfileAccountSection(
    onNavigateToMember: () -> Unit,
    onNavigateToPortrait: () -> Unit,
    onNavigateToVoiceprintManage: () -> Unit,
    onNavigateToScripts: () -> Unit
) {
    // Items appear on screen in this order. Each item only forwards its click to the lambda the
    // caller supplied; no navigation is decided here, so changing a destination means changing the
    // caller.
    ProfileMenuSection(title = "账号管理") {
        ProfileMenuItem(
            icon = b8_2.b(),
            title = "会员中心",
            subtitle = "管理订阅与权益",
            onClick = onNavigateToMember
        )
        ProfileMenuItem(
            icon = o6_2.a(),
            title = "我的画像",
            subtitle = "查看使用者画像并反馈修正",
            onClick = onNavigateToPortrait
        )
        ProfileMenuItem(
            icon = b7_2.a(),
            title = "声纹档案",
            subtitle = "录入声音，转写时自动标注身份",
            onClick = onNavigateToVoiceprintManage
        )
        ProfileMenuItem(
            icon = n9_2.a(),
            title = "话术收藏",
            subtitle = "管理收藏和自定义话术",
            onClick = onNavigateToScripts
        )
    }
}
