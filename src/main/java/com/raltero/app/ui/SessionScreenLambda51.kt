/*
 * Composable example prompt: the customer says the price is too high, how to respond.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda51: @Composable () -> Unit = { Text("如：客户提到价格太贵，我该怎么接？") }
