/*
 * Renders the label "confirm share" inside a RowScope, the receiver type that Material buttons
 * give their content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.ComposableSingletonsReportScreenLambda19() {
    Text("确认分享")
}
