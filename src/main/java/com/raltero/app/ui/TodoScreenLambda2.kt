/*
 * Draws the auto-mirrored back arrow, which flips horizontally in right-to-left layouts, with the
 * content description 返回 for screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

@Composable
internal fun `TodoScreenLambda$lambda$2`() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}
