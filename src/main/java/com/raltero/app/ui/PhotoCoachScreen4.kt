/*
 * Turns the tilt sensor off or on to follow the selected tab.
 */
package com.raltero.app.ui

import android.hardware.SensorManager
import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.PhotoCoachViewModel

fun photoCoachScreen4(
    vm: PhotoCoachViewModel,
    tab: MutableState<PhotoCoachViewModel.Tab>,
) {
    // 切到回顾页时停倾角传感器
    if (tab.value == PhotoCoachViewModel.Tab.REVIEW) {
        // On any other tab the listener is registered at UI rate if a rotation sensor exists. A
        // null sensor or sensor manager registers nothing, and a failed registration is only
        // logged.
        vm.unregisterSensor()
    } else vm.rotationSensor?.let { sensor ->
        runCatching { vm.sensorManager?.registerListener(vm.orientationListener, sensor, SensorManager.SENSOR_DELAY_UI) }
            .onFailure { Log.d("PhotoCoachVM", "tilt sensor register failed: ${it.message}") }
    }
}
