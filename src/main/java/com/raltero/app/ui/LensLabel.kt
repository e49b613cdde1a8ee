/*
 * Composable chip label that shows the lens's zoom label, then its label, separated by a space, in
 * 12 sp text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltero.app.camera.LensCapability

internal class LensLabel(
    private val lens: LensCapability,
) {
    @Composable
    operator fun invoke() {
        Text("${lens.zoomLabel} ${lens.label}", fontSize = 12.sp)
    }
}
