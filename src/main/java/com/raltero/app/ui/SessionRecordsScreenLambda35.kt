/*
 * RowScope button-slot content with the hard-coded label 关闭 (close) instead of a string resource.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda35: @Composable RowScope.() -> Unit = {
    Text(text = "关闭")
}
