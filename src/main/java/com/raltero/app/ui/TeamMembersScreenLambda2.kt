package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w6_2

internal object TeamMembersScreenLambda2 {
    @Composable
    operator fun invoke() {
        // "返回" (back) is the description screen readers announce for this icon.
        Icon(w6_2.a(), "返回")
    }
}
