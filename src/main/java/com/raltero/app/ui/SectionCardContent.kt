/*
 * Lays out a Material3 card with a header and a caller-supplied body. SectionCard opens a Card
 * and, inside the Card's content scope, builds a SectionCardContent and invokes it.
 * SectionCardContent draws a padded column holding the icon-and-title row, an 8 dp gap and then
 * the body lambda.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SectionCardContent(private val content: @Composable ColumnScope.() -> Unit, private val icon: ImageVector, private val title: String) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The 16 dp padding applies on every side, so the header and the body share the same inset
        // from the card edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row: icon followed by the section title
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription makes accessibility services skip the icon and rely on
                // the title text.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                // With the 20 dp icon plus this 8 dp gap, the title starts 28 dp past the column's
                // padded edge.
                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This runs inside the Column lambda, so the body's ColumnScope receiver is this inner
            // Column, not the columnScope argument.
            content()
        }
    }
}

/** 章节卡：卡片里图标和标题一行，内容在下。 */
@Composable
internal fun SectionCard(title: String, icon: ImageVector, content: @Composable ColumnScope.() -> Unit) {
    // A new SectionCardContent is built on each composition and invoked with the Card's
    // ColumnScope as this.
    androidx.compose.material3.Card { SectionCardContent(content, icon, title)(this) }
}
