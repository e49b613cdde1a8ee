/*
 * Gives a DisposableEffect its dispose callback, so the sensor is unregistered when the effect
 * leaves composition or restarts.
 */
package com.raltero.app.ui

import androidx.compose.runtime.DisposableEffectScope
import com.raltero.app.viewmodel.PhotoCoachViewModel

fun DisposableEffectScope.photoCoachScreen5(vm: PhotoCoachViewModel) = onDispose {
    vm.unregisterSensor()
}
