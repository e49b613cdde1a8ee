/*
 * Draws the body of a quick-capability card as one full-width row: a leading icon, a title stacked
 * over a subtitle, and a trailing chevron. The class is handed to a column-scoped content slot, so
 * invoke receives a ColumnScope, but neither that scope nor frame is read. All three displayed
 * values come from the constructor, so each new title, subtitle or icon needs a new instance.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

private class QuickCapabilityCardContent(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, callback: Composer, frame: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon is decorative, with no content description, and its tint is a fixed
            // ARGB literal rather than a theme colour, so it stays the same in light and dark
            // themes.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFF6366F1),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all width left after both icons and the spacer,
            // which keeps the chevron at the far end; a long title or subtitle wraps within that
            // space instead of pushing the chevron out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Medium,
                )
                // The subtitle uses the theme's muted onSurfaceVariant colour, the same as the
                // chevron, so both read as secondary to the title.
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The chevron only hints that the card can be tapped, because this content attaches no
            // click handler of its own.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
