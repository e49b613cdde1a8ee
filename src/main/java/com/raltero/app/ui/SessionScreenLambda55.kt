/*
 * Composable title text 选择当前角色, asking the user to choose the current role.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda55: @Composable () -> Unit = { Text("选择当前角色") }
