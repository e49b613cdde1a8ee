/*
 * Shows a fixed example hint at 13sp, with all other styling left at Text's defaults.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun Text3() {
    Text(
        text = "如：我们并没有这个需求",
        fontSize = 13.sp,
    )
}
