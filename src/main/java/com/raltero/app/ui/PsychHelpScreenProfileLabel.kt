/*
 * Draws a 13dp-padded delete icon for one profile, tinted by whether it is selected.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class PsychHelpScreenProfileLabel(
    private val profile: PsychProfile,
    private val selected: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The content description carries the profile name so screen readers can tell the icons
        // apart; a selected profile gets 85%-alpha white, otherwise a fixed color.
        Icon(imageVector = Icons.Default.Delete, contentDescription = "删除${profile.name}",
            modifier = Modifier.padding(13.dp),
            tint = if (selected) Color.White.copy(alpha = 0.85f) else Color(4288324272))
    }
}
