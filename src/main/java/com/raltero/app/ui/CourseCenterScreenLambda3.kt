package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

object CourseCenterScreenLambda3 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = s6_2.a(),
            contentDescription = "上传课件"
        )
    }
}
