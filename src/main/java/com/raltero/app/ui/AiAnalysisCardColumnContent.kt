/*
 * Renders the body of the AI analysis card from one OrgAiAnalysis: a fixed header row, then the
 * summary, three titled highlight lists and a department ranking, each section drawn only when its
 * data is non-empty. The class holds the analysis and exposes a composable invoke with a
 * ColumnScope receiver, so a caller inside a Column can call the instance like a function.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Lightbulb
import com.raltero.app.data.OrgAiAnalysis

// Card body of AiAnalysisCard: summary, highlight lists and department ranking.
internal class AiAnalysisCardColumnContent(private val analysis: OrgAiAnalysis) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The 16dp padding is applied once here, so every section below shares the same inset.
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.AutoAwesome, null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.secondary)
                Spacer(Modifier.width(8.dp))
                Text("AI 分析结果", fontWeight = FontWeight.Bold, fontSize = 15.sp)
            }
            Spacer(Modifier.height(10.dp))

            if (analysis.summary.isNotEmpty()) {
                Text(analysis.summary, fontSize = 13.sp, lineHeight = 20.sp)
            }

            // Each spacer sits inside its section's check, so an empty list removes both the list
            // and the gap above it; with only a summary, nothing follows the text.
            if (analysis.excellentList.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                // Two color values go to pickThemeColor, while the other lists take their colors
                // straight from the Material color scheme.
                AnalysisList("优秀拜访者", Icons.Filled.EmojiEvents, pickThemeColor(0xFFE6A817, 0xFFFFCA28), analysis.excellentList)
            }
            if (analysis.improvements.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                AnalysisList("需改进项", Icons.Filled.Build, MaterialTheme.colorScheme.error, analysis.improvements)
            }
            if (analysis.suggestions.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                AnalysisList("改进建议", Icons.Filled.Lightbulb, MaterialTheme.colorScheme.tertiary, analysis.suggestions)
            }
            if (analysis.departmentRanking.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                Text("部门排行", fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                // One DeptRankingRow is drawn per entry, in list order; the heading above appears
                // only when at least one entry exists.
                for (ranking in analysis.departmentRanking) {
                    DeptRankingRow(ranking)
                }
            }
        }
    }
}
