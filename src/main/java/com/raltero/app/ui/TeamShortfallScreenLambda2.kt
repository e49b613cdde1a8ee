package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w6_2

internal object TeamShortfallScreenLambda2 {
    @Composable
    operator fun invoke() {
        // A null description marks this icon as decorative, so screen readers skip it.
        Icon(w6_2.a(), null)
    }
}
