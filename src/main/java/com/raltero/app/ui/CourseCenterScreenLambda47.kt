package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.w8_2

internal class CourseCenterScreenLambda47 {

    @Composable
    fun invoke() {
        // Tinted with the theme's error color, so it follows the active color scheme; size is
        // 16dp.
        Icon(w8_2.a(), "删除", Modifier.size(16.dp), MaterialTheme.colorScheme.error)
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda47()
    }
}
