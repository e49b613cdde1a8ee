/*
 * Draws the inside of the progress card in three rows: a header with an accent bar, a title and
 * the mastered-over-total count, then a thin bar filled to rate, then four count chips. Every
 * value is captured at construction, so the content shows the numbers of the WordProgressOverview
 * call that built it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card content of WordProgressOverview: header, progress bar and per-state counts.
internal class WordProgressOverviewLambda2(
    private val rate: Float,
    private val mastered: Int,
    private val total: Int,
    private val learning: Int
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(14.dp)
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 4 by 18 dp bar in the progress tint, with 2 dp rounded corners, marks the
                // start of the header.
                Box(
                    modifier = Modifier
                        .width(4.dp)
                        .height(18.dp)
                        .background(progressTint(), RoundedCornerShape(2.dp))
                )
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                Text(
                    text = "学习进度",
                    modifier = Modifier,
                    color = progressTint(),
                    fontSize = 15.sp,
                    textAlign = null,
                    fontWeight = FontWeight.Bold
                )
                // Weight 1 takes all the remaining row width, which pushes the count text to the
                // right end.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // With mastered 30 and total 120, this reads 已掌握 30 / 120.
                Text(
                    text = "已掌握 $mastered / $total",
                    modifier = Modifier,
                    color = secondaryTextTone(),
                    fontSize = 12.sp,
                    textAlign = null,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // rate is read through a lambda and passed on as given. The track uses the same tint
            // at 12% alpha, so the unfilled part keeps the same hue.
            LinearProgressIndicator(
                progress = { rate },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = progressTint(),
                trackColor = progressTint().copy(alpha = 0.12f)
            )
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // SpaceBetween spreads the four chips across the full width, with the first and last
            // chips at the edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                statChip(total, wordColor(), "总数")
                statChip(mastered, burgundyTone(), "已掌握")
                statChip(learning, classicalPoemColor(), "学习中")
                // The unlearned count is what remains of total after mastered and learning: total
                // 120, mastered 30 and learning 50 give 40. If the two exceed total, for example
                // 70 and 50 against 100, the result of -20 is clamped to 0.
                statChip(
                    (total - mastered - learning).coerceAtLeast(0),
                    neutralGrayTone(),
                    "未学习"
                )
            }
        }
    }
}
