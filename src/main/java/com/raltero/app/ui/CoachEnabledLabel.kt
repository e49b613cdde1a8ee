/*
 * Shows the AI-coach menu entry: a lightbulb icon and one of two texts, both chosen from
 * coachEnabled.value. Because the label reads that value, it recomposes when the toggle flips the
 * state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CoachEnabledLabel(coachEnabled: androidx.compose.runtime.MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Filled.Lightbulb,
            contentDescription = null,
            modifier = Modifier.padding(18.dp),
            tint = if (coachEnabled.value) ThemeColors.classicalPoemColor() else MaterialTheme.colorScheme.onSurface,
        )
        Spacer(Modifier.width(8.dp))
        // The text follows the same flag as the tint, so the icon and the text always change
        // together.
        Text(if (coachEnabled.value) "AI教练: 开" else "AI教练: 关")
    }
}
