/*
 * Builds the body of an overall-score card: a heading, the score drawn large inside a 100dp tinted
 * circle, and a verdict line chosen by score band. The returned lambda ignores its ColumnScope
 * receiver and centres its children in its own full-width Column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun scoreCardBody(scoreColor: Color, score: Int): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("综合评分", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        // The circle is filled with scoreColor at alpha 0.1, behind the number drawn in full
        // scoreColor.
        Box(
            modifier = Modifier.size(100.dp).background(scoreColor.copy(alpha = 0.1f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text("$score", color = scoreColor, fontSize = 40.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(8.dp))
        // The bands are checked from the top and the score is never clamped. A score of 80 or
        // more, including anything above 100, gets the first line. A score from 60 to 79 gets the
        // second, and 59 or less, including negative scores, gets the last.
        val scoreText = when {
            score >= 80 -> "优秀！继续保持"
            score >= 60 -> "良好，有提升空间"
            else -> "需要加强练习"
        }
        Text(scoreText, color = scoreColor, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
