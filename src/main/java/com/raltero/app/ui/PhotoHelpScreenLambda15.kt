/*
 * Fills a row with a check-circle icon followed by the label "add to to-do"; both children go into
 * the row that calls this function.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PhotoHelpScreenLambda15(scope: RowScope) {
                    // A null content description leaves the icon unannounced, so the text label
                    // carries the meaning; 16 dp keeps it beside the text.
                    Icon(Icons.Filled.CheckCircle, null, Modifier.size(16.dp))
                    // labelMedium matches the other icon-and-label action rows.
                    Text("加入待办", style = MaterialTheme.typography.labelMedium)
                
}
