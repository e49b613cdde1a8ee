/*
 * Returns column content with a PhotoExplanation's analysis, solution, knowledge points and
 * pitfalls, each under its own bold heading. A section is skipped when its text is blank or its
 * list is empty, so an explanation with none of these renders nothing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.PhotoExplanation
import com.raltero.app.ui.components.appText

internal fun photoQuestionExplanationContent(expl: PhotoExplanation): @Composable ColumnScope.() -> Unit = {
    if (expl.analysis.isNotBlank()) {
        Text("解题思路", color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        appText(expl.analysis, fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
    }
    if (expl.solution.isNotBlank()) {
        // Each later section opens with its own 8dp spacer, so the gap still appears when the
        // sections above were skipped and this one is shown first.
        Spacer(modifier = Modifier.height(8.dp))
        Text("完整解答", color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        appText(expl.solution, fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
    }
    if (expl.knowledgePoints.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        Text("考查知识点", color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        // Each knowledge point gets its own line, indented 8dp under the heading and set in the
        // smaller body style.
        for (point in expl.knowledgePoints) {
            Text("· $point", modifier = Modifier.padding(start = 8.dp, top = 2.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
    if (expl.pitfalls.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        // Pitfalls use the theme's error colour for both heading and items, setting them apart
        // from the primary-coloured sections above.
        Text("易错点", color = MaterialTheme.colorScheme.error, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        for (point in expl.pitfalls) {
            Text(
                "! $point",
                modifier = Modifier.padding(start = 8.dp, top = 2.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
