/*
 * Shows one help turn's content as padded text in the on-primary-container colour; no surface or
 * background is drawn behind it here.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.HelpTurn

@Composable
private fun ColumnScope.PhotoHelpTurnCard(t: HelpTurn) {
    val text = t.content
    Text(text, modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onPrimaryContainer)
}
