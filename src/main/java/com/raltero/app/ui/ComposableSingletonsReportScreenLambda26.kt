/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts, and gives screen
 * readers "back" as its content description.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsReportScreenLambda26() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
}
