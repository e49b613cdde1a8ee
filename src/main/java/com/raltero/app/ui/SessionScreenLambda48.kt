/*
 * Composable content showing the fixed text 自定义… (custom…), not a string resource.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda48: @Composable () -> Unit = { Text("自定义…") }
