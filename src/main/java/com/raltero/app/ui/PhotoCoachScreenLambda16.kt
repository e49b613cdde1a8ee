/*
 * Holds a plain composable, without a RowScope receiver, showing text about deleting an equipment
 * profile.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PhotoCoachScreenLambda16 {
    val content: @Composable () -> Unit = {
        Text("删除器材档案")
    }
}
