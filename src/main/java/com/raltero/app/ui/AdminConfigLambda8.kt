/*
 * Row-scoped content lambda that renders the Chinese Edit label at a compact 12 sp size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val AdminConfigLambda8: @Composable RowScope.() -> Unit = {
    Text("编辑", fontSize = 12.sp)
}
