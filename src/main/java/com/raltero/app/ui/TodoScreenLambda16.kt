/*
 * Draws a 16dp filled close icon with the content description 清除, so screen readers announce it,
 * unlike the null-described schedule and check icons in this package.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun `TodoScreenLambda$lambda$16`() {
    Icon(imageVector = Icons.Filled.Close, contentDescription = "清除", modifier = Modifier.size(16.dp))
}
