/*
 * Draws a promotion's body as a Campaign icon beside the promotion title and, when present, a
 * one-line description. As a ColumnScope extension it can only be called inside a Column-style
 * layout that the caller provides.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.billing.PromotionItem

@Composable
internal fun ColumnScope.PromotionCardContent(promo: PromotionItem) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon: the null contentDescription keeps accessibility services from
        // announcing it, and the tint is fixed rather than taken from the theme.
        Icon(
            imageVector = Icons.Filled.Campaign,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color(0xFFFF6B35),
        )
        Spacer(Modifier.width(12.dp))
        Column {
            Text(
                text = promo.title,
                color = Color(0xFFE65100),
                fontWeight = FontWeight.Bold,
            )
            // Empty or whitespace-only descriptions skip this Text entirely, so no blank line
            // takes space.
            if (promo.description.isNotBlank()) {
                // Clamped to one line so a long description cannot grow the card; the colour is
                // drawn at 70% opacity.
                Text(
                    text = promo.description,
                    color = Color(0xFFBF360C).copy(alpha = 0.7f),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
