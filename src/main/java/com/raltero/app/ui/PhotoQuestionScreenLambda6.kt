/*
 * Shows a loading state inside a column-based card, with a small indeterminate spinner next to a
 * status message in the theme's primary color. Everything sits in one padded row, vertically
 * centered, so the 24 dp spinner and the line of text share a midline.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 卡片内的加载状态：进度圈与"AI正在识别题目并生成讲解..."提示
 */
internal object PhotoQuestionScreenLambda6 {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // The 20 dp padding applies on all four sides, insetting the row from the card's edges.
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No progress value is passed, so the indicator spins indefinitely instead of showing
            // a fraction.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The color is read from MaterialTheme, so the message changes with whatever color
            // scheme the theme provides.
            Text(
                text = "AI\u6b63\u5728\u8bc6\u522b\u9898\u76ee\u5e76\u751f\u6210\u8bb2\u89e3...",
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
