/*
 * Renders one rating line: the label takes the leftover width and the score sits at the right as
 * n/5 in bold primary colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** 一项评分：左侧名称，右侧分数（满分 5） */
@Composable
internal fun ScoreRow(label: String, score: Int) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // The score is printed as given with no clamping, so 7 shows as 7/5 and -1 as -1/5.
        Text("$score/5", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
    }
}
