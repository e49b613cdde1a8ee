package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object PortraitScreenLambda2 {
    @Composable
    operator fun invoke() {
        // "返回" is the content description, so accessibility services announce this icon as "back".
        Icon(f6_2.a(), "返回")
    }
}
