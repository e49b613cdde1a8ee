/*
 * Renders the white, medium-weight label for requesting an AI-generated memory aid.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The 12 dp sideways and 6 dp vertical padding is applied to the text itself, so any background or
 * border the caller draws around it gets that inset.
 */
internal val WordDetailScreenLambda6: @Composable () -> Unit = {
    androidx.compose.material3.Text(
        text = "AI 生成记忆法",
        modifier = androidx.compose.ui.Modifier.padding(horizontal =
            12.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(500)
    )
}
