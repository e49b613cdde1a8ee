package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda7 {

    @Composable
    fun invoke(rowScope: RowScope) {
        // Same row-slot shape as the retry label, and only the text differs.
        Text("归类")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda7()
    }
}
