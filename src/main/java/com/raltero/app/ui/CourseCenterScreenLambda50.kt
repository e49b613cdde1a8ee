package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda50 {

    @Composable
    fun invoke() {
        // With no size modifier, this icon keeps the 24dp default, unlike the 16dp edit icons.
        Icon(Icons.Filled.Edit, "编辑")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda50()
    }
}
