/*
 * Shows the single word "notice" as plain, unstyled Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsReportScreenLambda2() {
    Text("提示")
}
