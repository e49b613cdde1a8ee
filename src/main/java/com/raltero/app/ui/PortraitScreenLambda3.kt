/*
 * Lays out one tappable-looking card row for the smart training plan: a coloured rounded badge
 * holding an icon, a title and subtitle column, and a trailing chevron. The row pads 16 dp on
 * every side and centres its children vertically. The text column gets weight 1f, so it absorbs
 * the leftover width and pushes the chevron to the end. cyanTone() supplies the badge fill and, at
 * reduced alpha, the subtitle and chevron tints.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.FitnessCenter

/* Card content: entry row for the training plan. */
internal object PortraitScreenLambda3 {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(36.dp).background(cyanTone(), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The icon is decorative (null description); the 20 dp glyph centred in the 36 dp
                // badge leaves 8 dp on each side.
                Icon(Icons.Filled.FitnessCenter, null, Modifier.size(20.dp), tint = Color.White)
            }
            Spacer(Modifier.width(12.dp))
            // Weight is available because this Column sits in the Row's scope; it takes the width
            // left after the 36 dp badge, 12 dp spacer and the chevron's natural width.
            Column(Modifier.weight(1f)) {
                // The title uses a fixed dark green literal rather than cyanTone(), so it does not
                // follow that tone.
                Text("智能训练计划", fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF1B5E20))
                Text("AI根据能力短板推荐今天该练什么", fontSize = 12.sp, color = cyanTone().copy(alpha = 0.7f))
            }
            // At alpha 0.5 the chevron is fainter than the subtitle at 0.7, keeping the text more
            // prominent than the arrow.
            Icon(Icons.Filled.ChevronRight, null, tint = cyanTone().copy(alpha = 0.5f))
        }
    }
}
