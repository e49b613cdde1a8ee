package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class CourseCenterScreenLambda51 {

    @Composable
    fun invoke() {
        // The tint is passed by name because the modifier argument is skipped and left at its
        // default.
        Icon(Icons.Filled.Delete, "删除", tint = MaterialTheme.colorScheme.error)
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda51()
    }
}
