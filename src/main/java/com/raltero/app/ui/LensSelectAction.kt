/*
 * Click callback that stores its fixed lens index as the view model's selected lens, then calls
 * rebuildPlan.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoCoachViewModel
import kotlin.jvm.internal.Lambda

internal class LensSelectAction(
    private val vm: PhotoCoachViewModel,
    private val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        vm.selectedLensIndex.value = index
        vm.rebuildPlan()
    }
}
