/*
 * Draws the content of an empty-state hint: a full-width padded row with an icon and the given
 * text, both tinted with the theme's outline color. The ColumnScope argument lets a caller inside
 * a Column invoke the instance, though the row does not use it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vision.InfoIcon

// Card body of EmptyHint: an icon followed by the hint text.
internal class EmptyHintContentCompiled(private val text: String) {
    @Composable
    operator fun invoke(row: ColumnScope) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon comes from InfoIcon.getInfoIcon and carries no content description.
            Icon(InfoIcon.getInfoIcon(), null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.outline)
            Spacer(Modifier.width(8.dp))
            Text(text, fontSize = 13.sp, color = MaterialTheme.colorScheme.outline)
        }
    }
}
