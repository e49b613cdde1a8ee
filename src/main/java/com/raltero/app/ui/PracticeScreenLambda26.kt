/*
 * Holds a composable lambda that draws the fixed label "已知补充信息（可选）" (known extra information,
 * optional) as 13 sp text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// #Composable type: () -> Unit
internal val practiceScreenLambda26 =
    @Composable {
        Text(
            text = "已知补充信息（可选）",
            fontSize = 13.sp
        )
    }
