/*
 * Row-scoped composable content that shows the delete label "删除" in the theme's error color to
 * mark a destructive action.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CourseCenterScreenLambda8: @Composable RowScope.() -> Unit = {
    Text("删除", color = MaterialTheme.colorScheme.error)
}
