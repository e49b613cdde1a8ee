/*
 * Composable text prompting for a role name, giving parent or purchasing manager as examples.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda49: @Composable () -> Unit = { Text("输入角色名称（如：家长 / 采购经理）") }
