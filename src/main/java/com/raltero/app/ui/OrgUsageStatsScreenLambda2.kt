package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object OrgUsageStatsScreenLambda2 {
    @Composable
    operator fun invoke() {
        // The second argument is the content description that accessibility services read aloud.
        Icon(f6_2.a(), "返回")
    }
}
