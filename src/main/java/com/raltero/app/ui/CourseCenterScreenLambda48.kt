package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CourseCenterScreenLambda48 {

    @Composable
    fun invoke() {
        // Modifier.size(16.dp) forces a 16 by 16 dp box instead of the icon's own default size.
        Icon(Icons.Filled.Edit, "编辑", Modifier.size(16.dp))
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda48()
    }
}
