/*
 * Row-scoped composable content that shows the next-page label "下一页" in the default style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CoursewarePreviewLambda3: @Composable RowScope.() -> Unit = {
    Text("下一页")
}
