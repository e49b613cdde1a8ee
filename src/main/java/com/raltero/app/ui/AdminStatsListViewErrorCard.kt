/*
 * Lays out the result message in one row: a primary-tinted check-circle icon, the message text,
 * and a close button pushed to the right edge by a weighted spacer. Pressing close sets the shared
 * result state to null, which makes AdminStatsListViewContent drop the card item. ListView keeps
 * the state null until its error argument changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

internal class AdminStatsListViewErrorCard(private val msg: String, private val upgradeResult: MutableState<String?>) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Row(modifier = Modifier.padding(12.dp).fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            // onPrimaryContainer matches the primaryContainer background set by the enclosing Card
            // in AdminStatsListViewErrorItem.
            Text(text = msg, color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.weight(1f))
            IconButton(onClick = ({ upgradeResult.value = null }), modifier = Modifier.size(20.dp), content = adminStatsCloseIcon)
        }
    }
}
