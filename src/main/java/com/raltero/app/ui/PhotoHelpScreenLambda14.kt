/*
 * Fills a row with a refresh icon followed by the label "regenerate"; both children go into the
 * row that calls this function.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun PhotoHelpScreenLambda14(scope: RowScope) {
                    // A null content description leaves the icon unannounced, so the text label
                    // carries the meaning; 16 dp keeps it beside the text.
                    Icon(Icons.Filled.Refresh, null, Modifier.size(16.dp))
                    // labelMedium matches the other icon-and-label action rows.
                    Text("重新生成", style = MaterialTheme.typography.labelMedium)
                
}
