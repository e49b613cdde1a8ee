/*
 * Fills a row with a speaker icon followed by the label "read aloud"; both children go into the
 * row that calls this function.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PhotoHelpScreenLambda13(scope: RowScope) {
                    // A null content description leaves the icon unannounced, so the text label
                    // carries the meaning; 16 dp keeps it beside the text.
                    Icon(Icons.AutoMirrored.Filled.VolumeUp, null, Modifier.size(16.dp))
                    // labelMedium matches the other icon-and-label action rows.
                    Text("朗读", style = MaterialTheme.typography.labelMedium)
                
}
