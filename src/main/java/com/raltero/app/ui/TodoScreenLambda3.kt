/*
 * Draws the filled add icon at Icon's default size, labeled 新建待办 so accessibility services can
 * announce the control.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

@Composable
internal fun `TodoScreenLambda$lambda$3`() {
    Icon(imageVector = Icons.Filled.Add, contentDescription = "新建待办")
}
