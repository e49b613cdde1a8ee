/*
 * Fills a RowScope slot with one fixed 12 sp text label and no icon, unlike the icon-and-label row
 * slots nearby.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda69 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("\u53d6\u6d88", fontSize = 12.sp)
    }
}
