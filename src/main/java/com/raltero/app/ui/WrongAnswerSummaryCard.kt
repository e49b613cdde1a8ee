/*
 * Draws a full-width row that sums up today's due reviews: a tinted icon tile, two lines of text
 * and a trailing arrow. The count comes from dueReviewCount.value, so the row recomposes when that
 * state changes. Colours come from wordColor and secondaryTextColor, which keeps the heading and
 * the tile tint in the same colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.WrongAnswerSummaryCard(dueReviewCount: State<Int>) {
        Row(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tile uses wordColor at 15% alpha, so it is a faint wash of the heading's
                // colour.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = wordColor().copy(alpha = 0.15f),
                    content = { ComposableSingletonsWrongAnswerScreenKtLambda4_1() }
                )
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives the text column all the width left after the tile, the 10dp
                // spacer and the 18dp arrow, which pushes the arrow to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    // With dueReviewCount 5 this reads 今日待复习 5 题; zero is shown as it is.
                    Text(
                        text = "今日待复习 ${dueReviewCount.value} 题",
                        color = wordColor(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "基于间隔重复算法，最佳时间复习记得更牢",
                        color = secondaryTextColor(),
                        fontSize = 11.sp
                    )
                }
                // contentDescription is null, so accessibility services skip the arrow.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = secondaryTextColor()
                )
            }
}
