/*
 * Renders a compact "停用" (disabled) status label with the same 11 sp size and padding as the
 * enabled label, but its colour comes from themedColor given two ARGB values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun SmsProviderPanelLambda5() {
    val disabledColor = themedColor(0xFF424242, 0xFFBDBDBD)
    Text(text = "停用", color = disabledColor, fontSize = 11.sp, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
}
