/*
 * Shows the auto-mirrored back arrow, which flips direction in right-to-left layouts.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

@Composable
internal fun PhotoHelpScreenLambda2() {
                // Screen readers announce the description, meaning "back".
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
            
}
