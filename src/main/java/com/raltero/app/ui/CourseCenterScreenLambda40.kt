package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda40 {

    @Composable
    fun invoke() {
        // Fixed label with no state, so one shared instance is enough.
        Text("归类到分类")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda40()
    }
}
