/*
 * Stateless composable that shows a fixed title meaning essay grading and polishing.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val EssayLambda1: @Composable () -> Unit = { Text("作文批改润色") }
