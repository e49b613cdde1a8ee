/*
 * Renders one row of the voice command list: a small primary-colored microphone icon, the command
 * label, flexible space, and a trailing arrow. The microphone is a vector built by hand from path
 * commands and kept in a file-level cache. Every row and every recomposition then reuses one
 * ImageVector instead of rebuilding the path.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

/**
 * Holds the built microphone icon and stays null until the getter below first runs.
 */
private var cachedKeyboardVoice: ImageVector? = null

// Filled microphone icon, built on first use and cached afterwards
private val keyboardVoice: ImageVector
    get() {
        // Every read after the first returns the stored instance here and skips the path and
        // builder work below.
        cachedKeyboardVoice?.let { return it }
        // Two subpaths, each ended by close(), form the shape; coordinates are in the 24 by 24
        // viewport declared below.
        val path = PathBuilder().apply {
            moveTo(12.0f, 15.0f)
            curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
            lineTo(15.0f, 6.0f)
            curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
            reflectiveCurveTo(9.0f, 4.34f, 9.0f, 6.0f)
            verticalLineToRelative(6.0f)
            curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
            close()
            moveTo(17.3f, 12.0f)
            curveToRelative(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f)
            reflectiveCurveTo(6.7f, 15.0f, 6.7f, 12.0f)
            lineTo(5.0f, 12.0f)
            curveToRelative(0.0f, 3.42f, 2.72f, 6.23f, 6.0f, 6.72f)
            lineTo(11.0f, 22.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(-3.28f)
            curveToRelative(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f)
            horizontalLineToRelative(-1.7f)
            close()
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size; the
        // black fill is replaced by Icon's tint.
        val icon = ImageVector.Builder(
            name = "Filled.KeyboardVoice",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = path.nodes,
            pathFillType = PathFillType.NonZero,
            fill = SolidColor(Color.Black),
        ).build()
        // Stored before returning, so the next read takes the early exit above.
        cachedKeyboardVoice = icon
        return icon
    }

internal class VoiceCommandItemRow(
    private val label: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description is given because the label text beside the icon already names
            // the command.
            Icon(keyboardVoice, null, Modifier.size(16.dp), MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.width(8.dp))
            Text(label, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            // The weighted spacer takes the row's leftover width, which pushes the arrow to the
            // trailing end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.size(16.dp), MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
