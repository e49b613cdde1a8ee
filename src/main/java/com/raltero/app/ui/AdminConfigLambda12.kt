/*
 * Renders the Chinese field label that asks for an engine name written as an English identifier.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AdminConfigLambda12: @Composable () -> Unit = {
    Text("引擎名称（英文标识）")
}
