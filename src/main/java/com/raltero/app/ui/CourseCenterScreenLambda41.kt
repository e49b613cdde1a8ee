package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda41 {

    @Composable
    fun invoke() {
        // The second argument is the content description that screen readers announce in place of
        // the image.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda41()
    }
}
