/*
 * Row-scoped composable content that shows the previous-page label "上一页" in the default style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CoursewarePreviewLambda2: @Composable RowScope.() -> Unit = {
    Text("上一页")
}
