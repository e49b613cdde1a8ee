package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal class ExposureTriangleIsoSlider(private val isoIdx: MutableState<Int>) : Function1<Float, Unit> {
    override fun invoke(it: Float) {
        // The slider position is rounded before being stored as the ISO index.
        isoIdx.value = it.roundToInt()
    }
}
