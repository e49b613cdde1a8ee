/*
 * Renders a header row with a bold title at the left and a text button at the right, pushed apart
 * by SpaceBetween. Both the whole row and the button call onNavigateToRecentSessions, each through
 * its own action object. Each action is remembered with that callback as its key.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class RecentSessionsItem(
    private val onNavigateToRecentSessions: () -> Unit
) {
    @Composable
    fun Content() {
        // The clickable modifier comes after padding, so only the inset area reacts to taps and
        // the 16dp and 4dp margins do not.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clickable(onClick = remember(onNavigateToRecentSessions) { RecentSessionsAction(onNavigateToRecentSessions) }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "最近会话",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // A tap on the button is consumed by the button's own handler and does not also
            // trigger the row's click.
            TextButton(
                onClick = remember(onNavigateToRecentSessions) { RecentSessionsButtonAction(onNavigateToRecentSessions) },
                content = { Text("查看全部") }  // placeholder word: the label is a compiled holder
            )
        }
    }
}
