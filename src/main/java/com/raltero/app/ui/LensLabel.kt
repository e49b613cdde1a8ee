package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import com.raltero.app.camera.LensCapability
import kotlin.jvm.internal.Lambda

internal class LensLabel(
    private val lens: LensCapability,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        // Zoom label first, then the lens label, separated by one space, e.g. "2x Telephoto".
        Text("${lens.zoomLabel} ${lens.label}", fontSize = 12.sp)
    }
}
