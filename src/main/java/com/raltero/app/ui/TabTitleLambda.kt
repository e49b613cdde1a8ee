/*
 * Shows a tab title as Material 3 Text at a fixed 13 sp font size.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun TabTitleLambda(title: String) {
            Text(
                title,
                fontSize = 13.sp
            )
}
