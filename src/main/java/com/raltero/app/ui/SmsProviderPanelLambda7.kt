/*
 * Draws a 20 dp down-arrow icon whose content description "下移" (move down) is what accessibility
 * services announce; it has no click handling, so any action lies with the caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown

@Composable
internal fun SmsProviderPanelLambda7() {
    Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = "下移", modifier = Modifier.size(20.dp))
}
