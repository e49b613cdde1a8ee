/*
 * Shows the heading "profile feedback", with bold weight as the only styling on this Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun ComposableSingletonsReportScreenLambda24() {
    Text("画像反馈", fontWeight = FontWeight.Bold)
}
