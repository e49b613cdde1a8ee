/*
 * Emits the text 闯关 at 13 sp within a RowScope, so it can sit inside a Row or a Material button's
 * content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ComposableSingletonsWordLessonScreenKtLambda5_1() {
    Text("闯关", fontSize = 13.sp)
}
