/*
 * Holds a composable lambda that draws the fixed label "行业" (industry) as 13 sp text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// #Composable type: () -> Unit
internal val practiceScreenLambda20 =
    @Composable {
        Text(
            text = "行业",
            fontSize = 13.sp
        )
    }
