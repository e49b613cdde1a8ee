/*
 * Composable content for a Row slot that shows one fixed label at 12 sp, matching the other
 * small-text slot.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object AudioTunerLambda9 {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) { Text("清除建议", fontSize = 12.sp) }
}
