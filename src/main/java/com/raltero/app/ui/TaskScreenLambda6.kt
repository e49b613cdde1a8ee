/*
 * Plus icon content whose Chinese content description lets screen readers announce the icon, since
 * the icon itself carries no visible text.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val TaskScreenLambda6: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Add, contentDescription = "创建任务")
}
