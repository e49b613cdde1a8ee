/*
 * Draws one tip as a bulleted line of fixed brown 12sp text, with 2dp vertical padding to space
 * consecutive tips.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 使用提示卡片中的一条提示。 */
@Composable
internal fun TipItem(text: String) {
    Text("• $text", color = Color(0xFF5D4037), fontSize = 12.sp, lineHeight = 18.sp, modifier = Modifier.padding(vertical = 2.dp))
}
