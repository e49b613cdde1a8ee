package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Selects shutter as the auto parameter by writing the string key "shutter".
 */
internal class ExposureTriangleAutoShutterSelect(private val autoParam: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        autoParam.value = "shutter"
    }
}
