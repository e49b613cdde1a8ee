package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_common.u9_2

internal class ExposureTriangleApertureSlider(private val apIdx: MutableState<Int>) : Function1<Float, Unit> {
    override fun invoke(it: Float) {
        // The slider position goes through u9_2.l before being stored as the aperture index.
        apIdx.value = u9_2.l(it)
    }
}
