package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.c9_2

internal class CourseCenterScreenLambda50 {

    @Composable
    fun invoke() {
        // With no size modifier, this icon keeps the 24dp default, unlike the 16dp edit icons.
        Icon(c9_2.a(), "编辑")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda50()
    }
}
