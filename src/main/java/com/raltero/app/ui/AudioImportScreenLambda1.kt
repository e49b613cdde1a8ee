/*
 * Lays out a header row inside a card's column scope: a 32 dp primary-tinted audio-file icon, a 12
 * dp gap, then a column stacking a medium-weight bodyLarge title over a bodySmall line in the
 * onSurfaceVariant color. Colors and type sizes come from MaterialTheme, so the header follows
 * whichever theme wraps the card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import kotlin.jvm.internal.Lambda

/**
 * 音频导入转写卡片的标题区：图标 + 标题 / 副文案。
 */
private class AudioImportScreenLambda1 : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // padding(16.dp) insets the row by 16 dp on every side, keeping the header off the card
        // edges.
        androidx.compose.foundation.layout.Row(modifier = androidx.compose.ui.Modifier.padding(16.dp)) {
            // A null contentDescription makes screen readers skip the icon, so the title text
            // beside it carries the meaning.
            androidx.compose.material3.Icon(imageVector = Icons.Filled.AudioFile, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(32.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(text = "音频导入转写", fontWeight = FontWeight.Medium, style = androidx.compose.material3.MaterialTheme.typography.bodyLarge)
                // The subtitle says the audio is transcribed to text and a communication report is
                // generated.
                androidx.compose.material3.Text(text = "将音频转写为文字，并生成沟通报告", color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }
}
