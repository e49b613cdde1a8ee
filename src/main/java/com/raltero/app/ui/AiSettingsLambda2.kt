package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object AiSettingsLambda2 {
    /**
     * Non-null description lets accessibility services announce this icon to users.
     */
    val content: @Composable () -> Unit = {
        Icon(f6_2.a(), "返回")
    }
}
