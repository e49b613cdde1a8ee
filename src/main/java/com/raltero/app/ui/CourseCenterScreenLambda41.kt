package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal class CourseCenterScreenLambda41 {

    @Composable
    fun invoke() {
        // The second argument is the content description that screen readers announce in place of
        // the image.
        Icon(f6_2.a(), "返回")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda41()
    }
}
