/*
 * Row-scoped content lambda that renders the Chinese Delete label at the same compact 12 sp size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val AdminConfigLambda9: @Composable RowScope.() -> Unit = {
    Text("删除", fontSize = 12.sp)
}
