/*
 * Row-scoped composable content that shows the acknowledgement label "我知道了", meaning got it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CustomerServiceScreenLambda15: @Composable RowScope.() -> Unit = {
    Text("我知道了")
}
