/*
 * Composable role-name prompt text, with a body identical to SessionScreenLambda49's body.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda57: @Composable () -> Unit = { Text("输入角色名称（如：家长 / 采购经理）") }
