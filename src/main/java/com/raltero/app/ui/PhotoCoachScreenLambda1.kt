/*
 * Holds a composable that shows bold Chinese text naming a photography coach.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object PhotoCoachScreenLambda1 {
    val content: @Composable () -> Unit = {
        Text("摄影教练", fontWeight = FontWeight.Bold)
    }
}
