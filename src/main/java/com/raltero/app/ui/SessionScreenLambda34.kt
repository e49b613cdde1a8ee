/*
 * RowScope content lambda that shows one fixed text label, with its font size taken from
 * TextSizes.sp(11).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val SessionScreenLambda34: @Composable RowScope.() -> Unit = {
    Text("\u77e5\u9053\u4e86", fontSize = TextSizes.sp(11))
}
