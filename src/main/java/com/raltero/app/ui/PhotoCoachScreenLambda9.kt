/*
 * Row-scoped content lambda showing the label 复位为自动曝光, sized through TextSizes.sp(12).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val PhotoCoachScreenLambda9: @Composable RowScope.() -> Unit = {
    Text("复位为自动曝光", fontSize = TextSizes.sp(12))
}
