/*
 * Supplies the review card's button contents. The show-answer and skip contents each run a shared
 * object's invoke with the button's RowScope as receiver. reviewActionButton draws an outlined
 * rating button whose icon and text both use the rating's tint.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 复习卡片（ReviewCardContentLambda5）的按钮内容：显示答案、跳过这题
internal val showAnswerButtonContent: @Composable RowScope.() -> Unit = { with(ReviewPlanLambda8) { invoke() } }
internal val skipButtonContent: @Composable RowScope.() -> Unit = { with(ReviewPlanLambda9) { invoke() } }

/** 复习评分按钮：图标在上、文字在下，均用评分的颜色 */
@Composable
internal fun reviewActionButton(label: String, icon: ImageVector, tint: Color, modifier: Modifier, onClick: () -> Unit) {
    // Only vertical padding is given, so horizontal content padding is zero and the button's width
    // comes entirely from the caller's modifier.
    OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(vertical = 8.dp)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(22.dp))
            Text(label, color = tint, fontSize = 12.sp)
        }
    }
}
