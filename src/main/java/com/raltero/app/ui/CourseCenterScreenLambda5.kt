package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.j7_2

internal class CourseCenterScreenLambda5 {

    @Composable
    fun invoke() {
        // The content description is what accessibility services read out for this icon.
        Icon(j7_2.b(), "搜索")
    }

    companion object {
        @JvmField
        val INSTANCE = CourseCenterScreenLambda5()
    }
}
