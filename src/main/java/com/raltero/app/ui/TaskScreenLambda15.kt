/*
 * Supplies a small mark-all-read label for a RowScope slot, such as a compact text button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

object TaskScreenLambda15 : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The 12sp size keeps this label smaller than default button text.
        Text(text = "全部已读", fontSize = 12.sp)
    }
}
