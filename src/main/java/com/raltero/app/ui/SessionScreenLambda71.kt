/*
 * Draws a small bold 10 sp badge label with 6 dp horizontal and 2 dp vertical padding, its color
 * chosen by ThemeColors.pickThemeColor from two fixed values, passed positionally as modifier,
 * color and fontSize.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda71 {
    @Composable
    operator fun invoke() {
        Text("\u5df2\u751f\u6548", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), ThemeColors.pickThemeColor(0xFF5D4037, 0xFF8D6E63), 10.sp, fontWeight = FontWeight.Bold)
    }
}
