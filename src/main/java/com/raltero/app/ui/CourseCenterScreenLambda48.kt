package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c9_2

internal class CourseCenterScreenLambda48 {

    @Composable
    fun invoke() {
        // Also 16dp rather than the 24dp default, matching the other small edit icons.
        Icon(c9_2.a(), "编辑", Modifier.size(16.dp))
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda48()
    }
}
