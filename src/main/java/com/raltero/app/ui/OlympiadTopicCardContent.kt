/*
 * Lays out the body of a topic card inside a ColumnScope. It has a header row with difficulty
 * stars, the topic name and a module badge, then an optional description, then a footer with the
 * grade range and action buttons. The detail button always calls onClick. The code-submission
 * button appears only when onCodeSubmit is non-null, so the caller decides which topics offer it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.OlympiadTopic
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

@Composable
fun ColumnScope.OlympiadTopicCardContent(topic: OlympiadTopic, onClick: () -> Unit, onCodeSubmit: (() -> Unit)?) {
    val module = topic.module
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // One icon per difficulty level, clamped to 1..5.
            for (i in 0 until topic.difficulty.coerceIn(1, 5)) {
                // For example, a difficulty of 0 still draws one star, and 8 draws five.
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(14.dp), tint = ThemeColors.warmTone())
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) lets the name take the leftover width, which keeps the module badge at
            // the end of the row.
            Text(topic.topicName, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            // The badge background is the same tint as its text, at 12% alpha.
            Surface(shape = RoundedCornerShape(6.dp), color = ThemeColors.pouchTint().copy(alpha = 0.12f)) {
                Text(module, modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = ThemeColors.pouchTint(), fontSize = 11.sp, style = MaterialTheme.typography.labelSmall)
            }
        }
        // Blank descriptions, including whitespace-only ones, are skipped together with their 4dp
        // spacer.
        if (!topic.description.isBlank()) {
            Spacer(Modifier.height(4.dp))
            // Long descriptions are cut off after two lines.
            Text(topic.description, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), maxLines = 2, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(8.dp))
        // SpaceBetween puts the grade label at the left edge and the button group at the right.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Grade range text uses a fixed label and is dimmed to 40% alpha.
            Text("学段: ${topic.gradeRange}", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f), style = MaterialTheme.typography.labelSmall)
            Row {
                TextButton(onClick = onClick, content = OlympiadScreenLambdas.lambda8)
                // When onCodeSubmit is null the second button is left out entirely rather than
                // disabled.
                if (onCodeSubmit != null) {
                    TextButton(onClick = onCodeSubmit, content = OlympiadScreenLambdas.lambda9)
                }
            }
        }
    }
}
