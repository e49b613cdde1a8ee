/*
 * Shows the check-in message as a snackbar and draws nothing when the message is null.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun TodoScreenCheckInMessage(checkInMessage: String?) {
    // A message that contains the fixed success phrase gets the primary colour, and any other
    // message gets tertiary.
    checkInMessage?.let { msg ->
        Snackbar(containerColor = if (msg.contains("打卡成功")) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary, contentColor = Color.White) {
            TodoScreenCheckInText(msg)
        }
    }
}
