package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

/** 综合评分面板 */
@Composable
private fun ScoreCardBody(color: Color, score: Int) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("综合评分", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        // The circle is filled with the score color at 10% alpha, so the number drawn in full
        // color sits on a tint of itself.
        Box(Modifier.size(100.dp).background(color.copy(alpha = 0.1f), CircleShape), contentAlignment = Alignment.Center) {
            Text("$score", color = color, fontSize = 40.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(8.dp))
        // Bands are checked highest first. A score of 80 or more gets the top message, and 60–79
        // the middle one. Anything lower, including negatives, gets the last. For example, 79 gets
        // the middle message.
        Text(when {
            score >= 80 -> "优秀！继续保持"
            score >= 60 -> "良好，有提升空间"
            else -> "需要加强练习"
        }, color = color, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
