package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoCoachViewModel
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

internal class ExposureSliderChange(
    private val vm: PhotoCoachViewModel,
    private val facingBack: Boolean,
) : Lambda<Unit>(1), Function1<Float, Unit> {
    override operator fun invoke(p1: Float) {
        // Shifted down by 2, so a slider value rounding to 2 gives offset 0.
        val raw = p1.roundToInt() - 2
        val capability = vm.capabilityState.value
        val range =
            if (facingBack) {
                // Back uses the first active lens's range, front the first front lens's; either
                // list may be empty.
                capability.getActiveLenses().firstOrNull()?.evCompRange
            } else {
                capability.frontLenses.firstOrNull()?.evCompRange
            }
        // Without a reported range the offset is limited to -4..4
        val minOffset = range?.lower ?: -4
        val maxOffset = range?.upper ?: 4
        // Example: raw 7 becomes 4 under the default range.
        vm.exposureOffsetState.value = raw.coerceIn(minOffset, maxOffset)
    }
}
