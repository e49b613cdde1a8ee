/*
 * Supplies an unscoped content slot that renders the create-custom-scene title in bold weight.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object PracticeScreenLambda15 {
    val content: @Composable () -> Unit = {
        Text("创建自定义场景", fontWeight = FontWeight.Bold)
    }

}
