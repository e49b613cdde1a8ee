/*
 * Draws the shared 14 dp refresh icon with no content description.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object KnowledgePointScreenLambda7 {
  @Composable
  fun invoke(): Unit {
    // A null description leaves the icon silent to screen readers, so nearby text must carry the
    // meaning.
    Icon(Icons.Filled.Refresh, null, Modifier.size(14.dp))
  }
}
