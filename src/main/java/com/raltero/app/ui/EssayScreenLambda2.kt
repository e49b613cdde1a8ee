package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

object EssayScreenLambda2 {
    @Composable
    fun invoke() {
        // Back icon; its 返回 description is the only accessible text here.
        Icon(imageVector = f6_2.a(), contentDescription = "返回")
    }
}
