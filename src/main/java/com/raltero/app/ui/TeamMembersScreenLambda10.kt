/*
 * Row-scoped text content that shows one fixed Chinese label, fitting only slots typed as RowScope
 * lambdas.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TeamMembersScreenLambda10: @Composable RowScope.() -> Unit = {
    Text(text = "取消管理员")
}
