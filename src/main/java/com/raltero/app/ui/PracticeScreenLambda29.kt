/*
 * Holds a file-private composable lambda that draws the example hint "如：注重性价比，性格谨慎" (e.g. values
 * cost-effectiveness, cautious) at 13 sp.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// #Composable type: () -> Unit
private val practiceScreenLambda29 =
    @Composable {
        Text(
            text = "如：注重性价比，性格谨慎",
            fontSize = 13.sp
        )
    }
