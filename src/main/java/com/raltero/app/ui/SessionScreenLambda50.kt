/*
 * Composable text saying the AI will give talk-track guidance from that role's view.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda50: @Composable () -> Unit = { Text("AI 将以该角色视角给话术指导") }
