/*
 * Builds row content for a plain read-aloud action: a 16 dp speaker icon, a 4 dp gap, then a 12 sp
 * caption.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp

/**
 * Neither the icon nor the text sets a color, so both take the current content color; the null
 * description keeps screen readers from announcing the action twice alongside the caption.
 */
internal val WordDetailScreenLambda4: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Icon(imageVector = Icons.AutoMirrored.Filled.VolumeUp, contentDescription = null,
        modifier = androidx.compose.ui.Modifier.size(16.dp))
    androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(4.dp))
    androidx.compose.material3.Text(text = "朗读",
        fontSize = 12.sp)
}
