/*
 * Renders the body of a generated advice card: a tinted source tag and a heading, then a divider
 * and the advice text. The advice string comes in as its own argument, and only
 * state.adviceFromPhoto is read from the state, which switches the tag and the heading together
 * between photo guidance and direct AI advice. The ColumnScope receiver means it can only be
 * called inside a column-like parent, such as the Card content in AdvisePageContent.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 建议卡片内容：来源标签 + 标题，分隔线下方渲染建议正文。
 */
@Composable
internal fun ColumnScope.AdvisePageAdviceContent(
    advice: String,
    state: TunerUiState,
) {
    // The 14 dp padding sets the card's inner margin, and the children stack from the top, aligned
    // to the start edge.
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The clip comes before the background, so the 10% primary tint is cut to the 6 dp
            // rounded corners even though the background itself is drawn with RectangleShape.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                        RectangleShape,
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 3.dp,
                    ),
            ) {
                // The tag and the heading test the same flag, so they always name the same advice
                // source.
                Text(
                    text = if (state.adviceFromPhoto) "调音台指导" else "AI 建议",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(Modifier.width(8.dp))
            Text(
                text = if (state.adviceFromPhoto) "调音台操作指导" else "AI 调音建议",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 10.dp),
        )
        // The body text is drawn by AudioTunerAdviceText, and this function adds no formatting of
        // its own around it.
        AudioTunerAdviceText(advice)
    }
}
