/*
 * Renders the Chinese field label for a model name, marked as optional.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AdminConfigLambda15: @Composable () -> Unit = {
    Text("模型名称（可选）")
}
