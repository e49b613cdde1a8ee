/*
 * Draws a 20 dp up-arrow icon whose content description "上移" (move up) is what accessibility
 * services announce; it has no click handling, so any action lies with the caller.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

@Composable
internal fun SmsProviderPanelLambda6() {
    Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = "上移", modifier = Modifier.size(20.dp))
}
