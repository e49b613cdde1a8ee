/*
 * Emits an 8 by 8 dp Box that has no content or background, so it takes up space but draws
 * nothing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ReviewPlanScreenLambda7 {
    @Composable
    operator fun invoke() { Box(Modifier.size(8.dp)) }
}
