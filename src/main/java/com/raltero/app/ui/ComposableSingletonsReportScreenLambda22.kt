/*
 * Renders the label "submit and correct" inside a RowScope, for use as row or button content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.ComposableSingletonsReportScreenLambda22() {
    Text("提交并修正")
}
