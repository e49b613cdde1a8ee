/*
 * Composable content for a Row slot that shows one fixed label at the theme's default text style.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AudioTunerLambda7 {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) { Text("直接给建议") }
}
