/*
 * Builds the scrolling content of the review completion screen and draws one statistics row.
 * CompleteListLambda is a function object over LazyListScope. Invoking it adds five items in
 * order: two top spacers, a line with the completed count, a card with the four rating counts and
 * the mastered total, and a row of back and restart buttons. The stats it reads are fixed when it
 * is constructed, and the two callbacks go straight to the buttons. ReviewStatRow draws each count
 * in the card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.ReviewStats

private class CompleteListLambda(
    private val stats: ReviewStats,
    private val onBack: () -> Unit,
    private val onRestart: () -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Items appear in the order they are added here. A lazy list composes each item only when it
     * comes into view, so each block below runs on its own.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // These two spacer items stack to a 56dp gap (32 + 24) above the summary line.
        lazyListScope.item { Spacer(Modifier.height(32.dp)) }
        lazyListScope.item { Spacer(Modifier.height(24.dp)) }
        lazyListScope.item {
            Text("本轮共复习 ${stats.completed} 道题", color = ThemeColors.otherErrorColor(), fontSize = 14.sp)
        }
        lazyListScope.item {
            // The spacer sits inside the card's item rather than in its own item, so the 16dp gap
            // always scrolls with the card.
            Spacer(Modifier.height(16.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.goldTone())
            ) {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text("复习统计", fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
                    Spacer(Modifier.height(12.dp))
                    // Each of the four rating rows gets its own colour. Counts are shown as given,
                    // and no total or share is computed here.
                    ReviewStatRow("忘了", stats.againCount, ThemeColors.proseColor())
                    ReviewStatRow("困难", stats.hardCount, ThemeColors.classicalPoemColor())
                    ReviewStatRow("记住", stats.goodCount, ThemeColors.wordColor())
                    ReviewStatRow("简单", stats.easyCount, ThemeColors.forestTone())
                    // The divider sets the mastered total apart from the four rating counts. Only
                    // this row passes bold = true, which makes both its label and its number bold.
                    HorizontalDivider(modifier = Modifier.padding(vertical = 10.dp))
                    ReviewStatRow("已掌握", stats.masteredCount, ThemeColors.cyanTone(), true)
                }
            }
        }
        lazyListScope.item {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons take weight 1f, so they split whatever width is left after the 12dp
                // gap equally.
                Button(
                    onClick = onBack, modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(12.dp)
                ) { Text("返回") }
                OutlinedButton(
                    onClick = onRestart, modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(12.dp)
                ) { Text("再来一轮") }
            }
        }
    }
}

/**
 * One count of the review statistics (CompleteListLambda; its restart wrapper ReviewStatRowContent names it),
 * declared nowhere and written from its calls: the label, and the count in the row's colour, bold for the
 * mastered total.
 */
@Composable
internal fun ReviewStatRow(label: String, count: Int, color: Color, bold: Boolean = false) {
    // SpaceBetween pushes the label to the left edge and the count to the right edge.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // A null weight leaves the label at the default weight when the row is not bold.
        Text(label, fontSize = 14.sp, fontWeight = if (bold) FontWeight.Bold else null)
        Text("$count", color = color, fontSize = 14.sp, fontWeight = if (bold) FontWeight.Bold else FontWeight.Medium)
    }
}
