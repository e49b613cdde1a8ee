package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object ReviewPlanScreenLambda2 {
    /**
     * Icon-only control, so its contentDescription is the only label screen readers get.
     */
    @Composable
    operator fun invoke() { Icon(f6_2.a(), contentDescription = "返回") }
}
