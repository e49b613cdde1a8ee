/*
 * Draws the filled history icon and describes it to screen readers with the phrase "version
 * history".
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsReportScreenLambda29() {
    Icon(Icons.Filled.History, "版本历史")
}
