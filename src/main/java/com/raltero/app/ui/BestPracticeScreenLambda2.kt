package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w6_2

internal object BestPracticeScreenLambda2 {
    @Composable
    operator fun invoke() {
        // This icon stands alone with no visible label, so it carries its own "back" description.
        Icon(w6_2.a(), contentDescription = "返回")
    }
}
