/*
 * Stores a new scene reading in the view model and then rebuilds its plan, so the rebuild uses the
 * reading just stored.
 */
package com.raltero.app.ui

import com.raltero.app.camera.ScoredItem as SceneReading
import com.raltero.app.viewmodel.PhotoCoachViewModel

fun photoCoachLightReadingHandler(vm: PhotoCoachViewModel, reading: SceneReading) {
    vm.lightReadingState.value = reading
    vm.rebuildPlan()
}
