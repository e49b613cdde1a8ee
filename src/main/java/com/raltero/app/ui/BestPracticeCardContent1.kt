/*
 * Draws one practice entry as a rounded card with a bold title, a shortened body and a text button
 * that calls the supplied onMark callback. The card holds no state, so the caller decides what
 * marking does.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.PersonalKnowledgeItem

@Composable
internal fun BestPracticeCard(
    item: PersonalKnowledgeItem,
    onMark: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // A blank or whitespace-only title falls back to a fixed label, so the header line is
            // never empty.
            Text(
                item.title.ifBlank { "话术沉淀" },
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(6.dp))
            // Only the first 200 characters are shown. A 500-character content displays characters
            // 0 to 199, while shorter content appears whole.
            Text(
                item.content.take(200),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(8.dp))
            // Uses a compact padding of 12dp horizontally and 4dp vertically.
            TextButton(onClick = onMark, contentPadding = PaddingValues(12.dp, 4.dp)) {
                Text("标记")
            }
        }
    }
}
