/*
 * Row-scoped content lambda that renders the hardcoded Chinese label for cloud sync.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AdminConfigLambda3: @Composable RowScope.() -> Unit = {
    Text("云端同步")
}
