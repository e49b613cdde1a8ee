/*
 * Renders a check-in message as plain text at 13 sp.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun TodoScreenCheckInText(msg: String) {
    Text(text = msg, fontSize = 13.sp)
}
