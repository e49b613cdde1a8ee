package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CourseCenterScreenLambda49 {

    @Composable
    fun invoke() {
        // Arguments are positional here, so the fourth one is the tint; the error color is looked
        // up from MaterialTheme at composition time.
        Icon(Icons.Filled.Delete, "删除", Modifier.size(16.dp), MaterialTheme.colorScheme.error)
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda49()
    }
}
