package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class ExposureTriangleShutterSlider(private val shIdx: MutableState<Int>) : Function1<Float, Unit> {
    override fun invoke(it: Float) {
        // The slider position is rounded before being stored as the shutter index.
        shIdx.value = it.roundToInt()
    }
}
