/*
 * Renders the white, medium-weight challenge label at 14 sp.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * No modifier is applied, so its size and placement come entirely from the enclosing layout.
 */
internal val WordDetailScreenLambda2: @Composable () -> Unit = {
    androidx.compose.material3.Text(
        text = "闯关",
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight(500)
    )
}
