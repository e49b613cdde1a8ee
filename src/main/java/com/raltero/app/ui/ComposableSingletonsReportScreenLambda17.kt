/*
 * Shows a single Text with the sample hint "e.g. focus on the needs-discovery stage".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsReportScreenLambda17() {
    Text("如：重点关注需求挖掘环节")
}
