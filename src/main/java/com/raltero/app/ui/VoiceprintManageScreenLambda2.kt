package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object VoiceprintManageScreenLambda2 {
    @Composable
    operator fun invoke() {
        // Positional arguments: the image vector first, then the accessibility description "返回".
        Icon(
            f6_2.a(),
            "返回",
        )
    }
}
