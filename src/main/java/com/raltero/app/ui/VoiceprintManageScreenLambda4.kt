package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.c0_2

internal object VoiceprintManageScreenLambda4 {
    @Composable
    operator fun invoke(): Unit {
        // The description doubles as the screen-reader label for this icon-only control.
        Icon(c0_2.b(), "录制我的声纹")
    }

}
