/*
 * Draws a row of two equal tappable cards: the left one calls onNavigateToSyncLearn and the right
 * one calls onNavigateToQuickRecording, each through a small action object. The cards share size,
 * shape and padding and differ only in colour and content, which come from the file-level values
 * below. Each card's content centers an icon over a short label through HomeActionCardLabel.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.School
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class HomeActionsItem(
    private val onNavigateToSyncLearn: () -> Unit,
    private val onNavigateToQuickRecording: () -> Unit
) {
    @Composable
    fun Content() {
        // Both cards take weight 1f in a row that fills the width minus 16dp on each side, with
        // 12dp between them. On a 360dp-wide screen each card is (360 − 32 − 12) / 2 = 158dp wide
        // and 80dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The action is remembered with the callback as its key. Recompositions reuse one
            // instance while the same callback is passed, and a new callback builds a new action,
            // so a click never runs a replaced callback.
            Card(
                modifier = Modifier
                    .weight(1f)
                    .height(80.dp)
                    .clickable(onClick = remember(onNavigateToSyncLearn) { SyncLearnAction(onNavigateToSyncLearn) }),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = SyncLearnCardColor),
                content = syncLearnCardContent
            )

            Card(
                modifier = Modifier
                    .weight(1f)
                    .height(80.dp)
                    .clickable(onClick = remember(onNavigateToQuickRecording) { QuickRecordingAction(onNavigateToQuickRecording) }),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = QuickRecordingCardColor),
                content = quickRecordingCardContent
            )
        }
    }
}

// The cards' colours and contents, which the compiled holder HomeScreenComposables (lambda1..40) doesn't
// declare: written from the cards' targets, each an icon over its label (the home's 同步学 and 快速录音).
internal val SyncLearnCardColor = Color(0xFFE3F2FD)
internal val QuickRecordingCardColor = Color(0xFFFFF3E0)
/**
 * These are top-level values, so each card gets the same content lambda instance on every
 * recomposition instead of a fresh one.
 */
private val syncLearnCardContent: @Composable ColumnScope.() -> Unit = { HomeActionCardLabel(Icons.Filled.School, "同步学") }
private val quickRecordingCardContent: @Composable ColumnScope.() -> Unit = { HomeActionCardLabel(Icons.Filled.GraphicEq, "快速录音") }

@Composable
private fun HomeActionCardLabel(icon: ImageVector, label: String) {
    // Fills the card's fixed height and weighted width, then centers the icon and label on both
    // axes.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null description leaves the icon out of accessibility announcements, so the label
        // carries the meaning.
        Icon(icon, contentDescription = null)
        Text(label, style = MaterialTheme.typography.titleSmall)
    }
}
