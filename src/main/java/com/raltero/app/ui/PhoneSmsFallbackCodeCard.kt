/*
 * Renders one padded, medium-weight text line that embeds smsFallbackCode in a fixed message
 * string.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@Suppress("NOTHING_TO_INLINE")
internal inline fun ColumnScope.PhoneSmsFallbackCodeCard(
    smsFallbackCode: String
) {
    // The code is inserted as given with no check, so an empty value still renders the surrounding
    // text. The ColumnScope receiver means this can only be called inside a Column.
    Text(
        text = "测试模式：短信验证码 $smsFallbackCode（请填入上方\"验证码\"输入框）",
        modifier = Modifier.padding(8.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium
    )
}
