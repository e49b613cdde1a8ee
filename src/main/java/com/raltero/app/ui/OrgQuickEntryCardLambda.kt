/*
 * Draws a quick-entry card's content: a 36dp rounded tile with a translucent white background
 * centring a 20dp icon, followed by a bold label and a one-line description. Both texts and the
 * icon take their colour from iconTint, with the description faded to 60% of it. The cardScope
 * argument is accepted but not used inside the body.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class OrgQuickEntryCardLambda(
    private val label: String,
    private val iconTint: Color,
    private val desc: String,
    private val icon: ImageVector
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
            // Clipping comes before background so the white fill takes the 10dp rounded shape;
            // with the order reversed the fill would paint square corners.
            Box(modifier = Modifier.size(36.dp).clip(
                    RoundedCornerShape(10.dp)).background(Color.White.copy(alpha = 0.70f)),
                    contentAlignment = Alignment.Center) {
                // The label doubles as the icon's content description, so accessibility services
                // announce the same text that is shown below.
                Icon(
                    icon,
                    label,
                    modifier = Modifier.size(20.dp),
                    tint = iconTint
                )
            }

            Spacer(Modifier.height(8.dp))
            Text(label, color = iconTint, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            // Limiting the description to one line with an ellipsis keeps every card the same
            // height however long desc is.
            Text(desc, color = iconTint.copy(alpha = 0.6f), fontSize = 11.sp, maxLines =
                    1, overflow = TextOverflow.Ellipsis)
        }
    }

}
