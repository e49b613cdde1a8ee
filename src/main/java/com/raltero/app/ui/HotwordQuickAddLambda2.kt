/*
 * RowScope content whose only child is a Chinese label meaning "cancel".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val HotwordQuickAddLambda2: @Composable RowScope.() -> Unit = {
    Text("取消")
}
