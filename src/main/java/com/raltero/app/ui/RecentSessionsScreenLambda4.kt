/*
 * Row-scoped composable drawing the literal "Cancel"; it is not a string resource, so it does not
 * follow the device locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RecentSessionsScreenLambda4 {

    val content: @Composable RowScope.() -> Unit = {
        val label = "取消"

        Text(text = label)
    }
}
