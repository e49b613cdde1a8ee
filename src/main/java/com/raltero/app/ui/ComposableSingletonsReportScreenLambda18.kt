/*
 * Stacks a busy spinner above a heading that says the report is being regenerated and a note that
 * the AI analysis takes about 10 to 30 seconds.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card content shown while the report is being regenerated.
@Composable
internal fun ColumnScope.ComposableSingletonsReportScreenLambda18() {
    // This inner Column adds 24 dp padding and centres each child horizontally, so the spinner and
    // both texts line up on one axis whatever their widths.
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // The spacers leave 16 dp between the spinner and the heading but only 8 dp between the
        // heading and the note, which visually pairs the two texts.
        Spacer(Modifier.height(16.dp))
        Text("正在重新生成报告...", style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        // The bodySmall style and onSurfaceVariant colour make this note read as secondary beneath
        // the titleMedium heading.
        Text(
            "AI 正在分析对话内容，约需 10-30 秒",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
