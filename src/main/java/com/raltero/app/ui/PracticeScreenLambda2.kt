/*
 * Supplies an unscoped content slot that renders only the fixed hint title.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PracticeScreenLambda2 {
    val content: @Composable () -> Unit = {
        Text("提示")
    }

}
