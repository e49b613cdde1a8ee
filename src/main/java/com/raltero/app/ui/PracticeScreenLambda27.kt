/*
 * Holds a composable lambda that draws the example hint "如：正在推行数字化转型，预算充足" (e.g. pushing digital
 * transformation, ample budget) at 13 sp.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// #Composable type: () -> Unit
internal val practiceScreenLambda27 =
    @Composable {
        Text(
            text = "如：正在推行数字化转型，预算充足",
            fontSize = 13.sp
        )
    }
