/*
 * Holds a RowScope composable that shows a 12sp label inviting the user to open a membership.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object PhotoCoachScreenLambda11 {
    val content: @Composable RowScope.() -> Unit = {
        Text("去开通会员", fontSize = 12.sp)
    }
}
