/*
 * Builds a title row for a statistics panel, placing a primary-tinted chart icon beside bold
 * heading text.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Takes no scope parameter, so it fits a plain composable slot such as a dialog title.
 */
object TaskScreenLambda13 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Vertical centering keeps the 20dp icon and the text baseline aligned even though their
        // heights differ.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tint comes from the theme's primary color, so it changes with the active color
            // scheme, and the null description leaves the text to speak for the row.
            Icon(Icons.Filled.BarChart, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
            // An 8dp gap separates the icon from the heading.
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "接单统计", fontWeight = FontWeight.Bold)
        }
    }
}
