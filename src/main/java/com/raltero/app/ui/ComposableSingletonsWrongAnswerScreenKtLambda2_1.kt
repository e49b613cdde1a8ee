package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda2_1() {
    // The "返回" description is what screen readers announce for this icon.
    Icon(f6_2.a(), "返回")
}
