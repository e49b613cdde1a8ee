/*
 * Holds a composable lambda that draws the fixed label "联系人职位" (contact's job title) as 13 sp
 * text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// #Composable type: () -> Unit
internal val practiceScreenLambda23 =
    @Composable {
        Text(
            text = "联系人职位",
            fontSize = 13.sp
        )
    }
