package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object WordChallengeScreenLambda1 {
    @Composable
    operator fun invoke(): Unit {
        // The description names this back icon for screen readers.
        Icon(f6_2.a(), "返回")
    }

}
