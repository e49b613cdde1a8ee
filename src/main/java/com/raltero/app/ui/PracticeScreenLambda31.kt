/*
 * Holds a file-private composable lambda that draws a 16 dp Close icon in translucent purple with
 * no content description.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// #Composable type: () -> Unit
private val practiceScreenLambda31 =
    @Composable {
        // copy(alpha = 0.6f) keeps the RGB of 0xFF6A1B9A and replaces its full alpha, so the icon
        // draws at about 153 of 255 opacity.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(0xFF6A1B9A).copy(alpha = 0.6f)
        )
    }
