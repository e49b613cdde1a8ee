/*
 * A busy row shown while an AI answer is being produced: a small spinner followed by a status
 * message in the primary colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val KnowledgeScreenLambda9: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(12.dp)) {
        // No progress value is passed, so the indicator is indeterminate and keeps spinning for as
        // long as it stays in the composition.
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
        // The message reads "AI is generating an answer...".
        Text("AI 正在生成回答...", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
    }
}
