package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w8_2

internal class CourseCenterScreenLambda51 {

    @Composable
    fun invoke() {
        // Tint is passed by name because the modifier parameter before it is left at its default.
        Icon(w8_2.a(), "删除", tint = MaterialTheme.colorScheme.error)
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda51()
    }
}
