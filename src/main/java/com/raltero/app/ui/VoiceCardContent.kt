/*
 * Draws the voice assistant banner inside a column as a row with a green gradient. The row holds a
 * rounded mic badge, a title with a subtitle, and a trailing arrow. The subtitle follows the
 * shared voiceBusy state, so whoever changes that state changes the text here on the next
 * recomposition. The row handles no clicks itself; in VoiceCardItem it sits inside a clickable
 * Card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.VoiceCardContent(
    voiceBusy: MutableState<Boolean>
) {
    // The gradient runs left to right from darker to lighter green. Because background comes
    // before padding, it fills the whole row, padding included.
    val gradient = Brush.horizontalGradient(listOf(Color(0xFF059669), Color(0xFF10B981)))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradient)
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip is applied before background, so the translucent white fill takes the rounded
        // shape.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(Radius.medium))
                .background(Color.White.copy(alpha = 0.22f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Filled.Mic, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
        }
        Spacer(modifier = Modifier.width(Dimens.verticalSpacing))
        // weight(1f) gives the text column all the width left after the badge, spacer and arrow,
        // which pushes the arrow to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text("语音助手", color = Color.White, fontWeight = FontWeight.SemiBold, style = TextStyles.bodyLarge)
            // Reading voiceBusy.value during composition subscribes this composable to it, so a
            // change swaps the subtitle between the busy and idle strings.
            Text(
                if (voiceBusy.value) "正在识别并执行..." else "说一句话即可记录想法、建待办、搜知识",
                color = Color.White.copy(alpha = 0.85f),
                style = TextStyles.labelMedium
            )
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.White)
    }
}
