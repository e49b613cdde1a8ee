package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** 引导页「跳过」按钮的文字。 */
internal val OnboardingGuideSkipLabel: @Composable RowScope.() -> Unit = {
    Text("跳过", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 14.sp)
}
