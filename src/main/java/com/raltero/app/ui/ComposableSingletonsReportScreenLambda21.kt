/*
 * Shows the label "share with organization" as plain, unstyled Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsReportScreenLambda21() {
    Text("分享给组织")
}
