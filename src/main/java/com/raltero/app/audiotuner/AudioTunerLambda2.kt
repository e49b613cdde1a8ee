package com.raltero.app.audiotuner

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w6_2

internal object AudioTunerLambda2 {
    @Composable
    operator fun invoke() {
        // The content description gives screen readers a label, since this icon has no text beside
        // it.
        Icon(w6_2.a(), contentDescription = "返回")
    }
}
