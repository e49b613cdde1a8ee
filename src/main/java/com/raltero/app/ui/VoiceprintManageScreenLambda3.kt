package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.p8_2

internal object VoiceprintManageScreenLambda3 {
    @Composable
    operator fun invoke() {
        // Second positional argument is the accessibility content description screen readers
        // announce.
        Icon(
            p8_2.a(),
            "再识别",
        )
    }
}
