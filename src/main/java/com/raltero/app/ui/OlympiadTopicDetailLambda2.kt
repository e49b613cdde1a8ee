package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object OlympiadTopicDetailLambda2 {
    @Composable
    operator fun invoke() {
        // "返回" is the content description, so screen readers announce this icon.
        Icon(f6_2.a(), "返回")
    }
}
