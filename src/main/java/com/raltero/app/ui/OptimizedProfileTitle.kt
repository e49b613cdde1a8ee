package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** 个人页底部的版本号文字。 */
internal val OptimizedProfileTitle: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(AppTokens.dimens.large))
    Text(
        text = "随身Agent v2.5.0",
        modifier = Modifier.fillMaxWidth(),
        color = TextHint,
        textAlign = TextAlign.Center,
        style = AppTokens.typography.bodySmall
    )
}
