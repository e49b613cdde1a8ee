/*
 * Row-scoped composable content that shows the cancel label "取消" in the default text style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CourseCenterScreenLambda9: @Composable RowScope.() -> Unit = {
    Text("取消")
}
