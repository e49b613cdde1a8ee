package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CourseCenterScreenLambda47 {

    @Composable
    fun invoke() {
        // The tint is read from MaterialTheme during composition, so it follows whatever color
        // scheme the surrounding theme provides; the 16 dp modifier fixes its size.
        Icon(Icons.Filled.Delete, "删除", Modifier.size(16.dp), MaterialTheme.colorScheme.error)
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda47()
    }
}
