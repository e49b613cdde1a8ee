/*
 * Row-scoped composable content that shows the label "用其他应用打开", meaning open with another app.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CoursewarePreviewLambda1: @Composable RowScope.() -> Unit = {
    Text("用其他应用打开")
}
