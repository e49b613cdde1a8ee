/*
 * Zero-argument callback that resets the view model's exposure offset state to 0.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoCoachViewModel
import kotlin.jvm.internal.Lambda

internal class ExposureReset(
    private val vm: PhotoCoachViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        vm.exposureOffsetState.value = 0
    }
}
