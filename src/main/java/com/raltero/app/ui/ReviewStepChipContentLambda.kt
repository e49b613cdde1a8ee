/*
 * Draws the inside of a speaker chip for one segment as a single padded row. It shows a 12 dp
 * person icon and the segment's speaker label, both tinted with the chip colour the caller passes
 * in, then a 10 dp trailing icon. It holds no state of its own and handles no clicks, so the
 * caller decides the colour and what a tap does.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import com.google.android.gms.internal.mlkit_vision_common.j8_2
import com.raltero.app.viewmodel.EditableSegment

// Speaker chip: icon, speaker label and a hint icon for switching the role
internal class ReviewStepChipContentLambda(private val chipColor: Color, private val seg: EditableSegment) {
    @Composable
    fun invoke() {
        Row(modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)) {
            // A null content description marks this icon as decorative for accessibility, and the
            // label text beside it carries the meaning.
            Icon(Icons.Filled.Person, null, modifier = Modifier.size(12.dp), tint = chipColor)
            Spacer(Modifier.width(2.dp))
            Text(
                text = seg.speakerLabel,
                color = chipColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
            // This icon uses onSurfaceVariant at 40% alpha instead of chipColor, so it stays faint
            // and does not change with the speaker's colour.
            Icon(
                j8_2.b(),
                contentDescription = "点击切换角色",
                modifier = Modifier.size(10.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
            )
        }
    }
}
