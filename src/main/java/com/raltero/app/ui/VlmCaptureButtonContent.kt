/*
 * Builds a button's row content whose label shows stop wording while capturing and start wording
 * otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun vlmCaptureButtonContent(isScreenCapturing: Boolean): @Composable RowScope.() -> Unit = {
    Text(text = if (isScreenCapturing) "停止截帧" else "开始实时截帧")
}
