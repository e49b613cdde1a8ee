package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda42 {

    @Composable
    fun invoke() {
        // Literal label, so any change to its wording has to be made in this string.
        Text("跳页")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda42()
    }
}
