/*
 * Holds a composable lambda that draws the example hint "如：采购总监" (e.g. procurement director) as 13
 * sp text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// #Composable type: () -> Unit
internal val practiceScreenLambda24 =
    @Composable {
        Text(
            text = "如：采购总监",
            fontSize = 13.sp
        )
    }
