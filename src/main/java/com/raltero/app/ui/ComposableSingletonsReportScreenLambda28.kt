/*
 * Draws the default share icon and gives it the content description "share with organization" for
 * screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

@Composable
internal fun ComposableSingletonsReportScreenLambda28() {
    Icon(Icons.Default.Share, "分享给组织")
}
