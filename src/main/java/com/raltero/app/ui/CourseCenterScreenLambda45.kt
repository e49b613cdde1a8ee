package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda45 {

    @Composable
    fun invoke() {
        // The mixed Latin and Chinese label is kept as one literal string.
        Text("ASR转写结果")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda45()
    }
}
