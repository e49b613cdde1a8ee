/*
 * Shows a compact busy indicator: a small spinning progress circle next to a muted status message
 * saying the AI is thinking. The padding and sizes keep it as a slim inline row rather than a
 * full-screen loader.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** lambda-8: Row content with CircularProgressIndicator + Text — analyze progress. */
internal val DocumentAnalysisScreenLambda8: @Composable () -> Unit = {
    Row(Modifier.padding(horizontal = 14.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // A 16.dp size with a 2.dp stroke keeps the spinner about the height of the 12.sp text
        // beside it.
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
        Text("AI 正在结合你的知识体系思考…", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }
}
