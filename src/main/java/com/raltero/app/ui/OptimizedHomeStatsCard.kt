/*
 * Draws the card body as a full-width box filled with a horizontal two-colour purple gradient and
 * padded by the medium token. Inside, a column stacks a header row (badge icon and title) above
 * two lines of secondary text. The lambda extends ColumnScope, so the caller places it in a
 * Column. Because background comes before padding in the modifier chain, the gradient also fills
 * the padded margin.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents

/** 首页「成长中心」卡片内容，紫色渐变背景。 */
internal val OptimizedHomeStatsCard: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(Color(0xFF7C3AED), Color(0xFFA855F7))))
            .padding(AppTokens.dimens.medium)
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The badge is a 30 dp square clipped to the medium corner radius and filled with
                // 22% white so the gradient shows through; it centres an 18 dp icon.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(RoundedCornerShape(AppTokens.corners.medium))
                        .background(Color.White.copy(alpha = 0.22f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is decorative, so contentDescription is null and the title beside
                    // it carries the meaning.
                    Icon(
                        imageVector = Icons.Filled.EmojiEvents,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
                // Uses the same medium token as the vertical spacers below, keeping all gaps in
                // the card uniform.
                Spacer(modifier = Modifier.width(AppTokens.dimens.medium))
                Text(
                    "成长中心",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = AppTokens.typography.titleMedium
                )
            }
            Spacer(modifier = Modifier.height(AppTokens.dimens.medium))
            // Alpha steps down from full on the title to 0.9 here and 0.8 on the last line,
            // ranking the three texts by emphasis.
            Text(
                "我的资产 · 学习数据",
                color = Color.White.copy(alpha = 0.9f),
                style = AppTokens.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(AppTokens.dimens.medium))
            Text(
                "成长记录可视化",
                color = Color.White.copy(alpha = 0.8f),
                style = AppTokens.typography.bodySmall
            )
        }
    }
}
