/*
 * Draws a centered horizontal row of two white icons: a bell button inside a Box, so a small red
 * dot can be stacked on its corner, then a spacer and a translucent rounded Surface that acts as
 * the profile button. Taps on the bell go through a remembered OptimizedHomeSystemMessagesLambda
 * wrapper, while the Surface receives the profile callback directly. The class keeps no state
 * beyond the two callbacks it is given.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Trailing actions of the greeting header: message button with a dot badge, then the profile entry
@OptIn(ExperimentalMaterial3Api::class)
internal class OptimizedHomeScreen31Content(
    private val onNavigateToProfile: () -> Unit,
    private val onNavigateToSystemMessages: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box {
                // remember keyed on the callback keeps one wrapper instance across recompositions
                // and builds a new one only when a different callback is passed, so IconButton
                // gets a stable onClick.
                IconButton(
                    onClick = remember(onNavigateToSystemMessages) {
                        OptimizedHomeSystemMessagesLambda(onNavigateToSystemMessages)
                    }
                ) {
                    Icon(Icons.Default.Notifications, contentDescription = null, tint = Color.White)
                }
                // The dot is drawn whenever this row composes, with no count or condition. It is a
                // fixed 8dp circle aligned to the Box's top end, overlapping the bell button's
                // corner.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(Color.Red, CircleShape)
                        .align(Alignment.TopEnd)
                )
            }
            Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            // The Int passed to RoundedCornerShape is a percentage of the shape size, so the
            // corners scale with the Surface; 0.28 alpha lets the header background show through.
            Surface(
                onClick = onNavigateToProfile,
                shape = RoundedCornerShape(20),
                color = Color.White.copy(alpha = 0.28f)
            ) {
                Icon(Icons.Default.Person, contentDescription = null, tint = Color.White)
            }
        }
    }
}
