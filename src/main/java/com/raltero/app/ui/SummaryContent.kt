/*
 * Returns a composable lambda that renders the overall-evaluation card: a header row with an icon
 * and a fixed title, followed by the summary text. The caller supplies the text colour and whether
 * dark mode is active. The title uses the colour as given, while the body uses it at 95% opacity.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome

/**
 * 练习复盘报告中总体评价卡片的内容：标题行之后是评价正文。
 */
internal fun SummaryContent(
    summary: String,
    summaryTextColor: Color,
    isDark: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.AutoAwesome,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                // 深色模式用主题主色，浅色模式用固定颜色
                tint = if (isDark) MaterialTheme.colorScheme.primary else ThemeColors.lightModeIconTint(),
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = "总体评价",
                color = summaryTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // This 6dp gap is smaller than the 10dp gap the other report cards leave between header
        // and rows.
        Spacer(Modifier.height(6.dp))
        // The body keeps the title's hue but is slightly more transparent. The 22sp line height
        // gives multi-line summaries extra spacing over the 14sp font.
        Text(
            text = summary,
            color = summaryTextColor.copy(alpha = 0.95f),
            fontSize = 14.sp,
            lineHeight = 22.sp,
        )
    }
}
