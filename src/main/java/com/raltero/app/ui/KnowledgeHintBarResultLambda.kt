/*
 * Renders one knowledge-base search result as a compact block. The header row shows a document
 * icon, the title and a match percentage, and the body shows a content excerpt below.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.KbSearchResult

internal class KnowledgeHintBarResultLambda(private val item: KbSearchResult) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Description,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(4.dp))
                // A blank docTitle falls back to "知识片段" (knowledge snippet). The weight lets the
                // title take the leftover width and truncate with an ellipsis, so the percentage
                // is never pushed off the row.
                Text(
                    text = item.docTitle.ifBlank { "知识片段" },
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The score is scaled by 100 and rounded to a whole number. For example, a score
                // of 0.873 becomes 87.3 and is shown as "87%".
                Text(
                    text = "%.0f%%".format(item.score * 100),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 10.sp
                )
            }
            Spacer(modifier = Modifier.height(3.dp))
            // The excerpt is first cut to 120 characters and then limited to 3 lines with an
            // ellipsis, so content shorter than both limits shows in full. The copy(0.75f) call
            // sets the alpha of onSurface to 75%, dimming the body text.
            Text(
                text = item.content.take(120),
                color = MaterialTheme.colorScheme.onSurface.copy(0.75f),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
