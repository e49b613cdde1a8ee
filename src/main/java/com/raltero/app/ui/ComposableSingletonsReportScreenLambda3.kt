/*
 * Renders the label "close" inside a RowScope, the receiver type that Material buttons pass to
 * their content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.ComposableSingletonsReportScreenLambda3() {
    Text("关闭")
}
