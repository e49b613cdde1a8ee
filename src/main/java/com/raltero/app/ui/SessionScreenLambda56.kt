/*
 * Composable text 自定义… (custom…), with a body identical to SessionScreenLambda48's body.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda56: @Composable () -> Unit = { Text("自定义…") }
