package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/** 个人页头部图标。 */
internal val OptimizedProfileHeader: @Composable () -> Unit = {
    Icon(
        imageVector = f6_2.b(),
        contentDescription = null,
        modifier = Modifier.padding(AppTokens.dimens.medium),
        tint = Color.White
    )
}
