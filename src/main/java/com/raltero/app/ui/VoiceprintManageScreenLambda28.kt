package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object VoiceprintManageScreenLambda28 {
    @Composable
    operator fun invoke() {
        // Named arguments; same image and description as the positional call in Lambda2.
        Icon(
            imageVector = f6_2.a(),
            contentDescription = "返回",
        )
    }
}
