/*
 * Supplies a bold create-task heading for a plain composable slot such as a dialog title.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

object TaskScreenLambda18 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = "创建任务", fontWeight = FontWeight.Bold)
    }
}
