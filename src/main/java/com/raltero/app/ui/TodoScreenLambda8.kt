/*
 * Draws the filled Edit icon at 16 dp; its content description is null, so accessibility services
 * treat it as decorative.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val TodoScreenLambda8: @Composable () -> Unit = {
    Icon(Icons.Filled.Edit, null, Modifier.size(16.dp))
}
