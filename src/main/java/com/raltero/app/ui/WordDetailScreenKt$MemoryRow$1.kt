/*
 * Lays out one memory entry as a row, with a coloured badge on the left and a column holding a
 * title line and a secondary line. The badge colour also tints the badge background, and the text
 * column fills the remaining width.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class MemoryRowContent(
    private val color: Color,
    private val badge: String,
    private val title: String,
    private val sub: String,
) {
    @Composable
    fun invoke() {
        Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // The badge background is the badge colour at 15% opacity, so the badge text in the
            // full colour stays readable against it.
            Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp), color = color.copy(alpha = 0.15f)) {
                Text(badge, modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp), color = color, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.width(6.dp))
            // weight(1f) lets the text column take all the width left after the badge and the 6 dp
            // spacer.
            Column(Modifier.weight(1f)) {
                // Blank titles or subtitles are skipped entirely, so an entry with only a title
                // renders a single line with no empty gap.
                if (title.isNotBlank()) Text(title, color = subtitleTone(), fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 17.sp)
                if (sub.isNotBlank()) Text(sub, color = pickThemeColor(0xFF757575, 0xFFBDBDBD), fontSize = 11.sp, lineHeight = 16.sp)
            }
        }
    }
}
