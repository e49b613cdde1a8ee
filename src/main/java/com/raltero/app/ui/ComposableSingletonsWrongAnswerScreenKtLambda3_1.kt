package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.q6_2

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda3_1() {
    // The "智能复习" description is what screen readers announce for this icon.
    Icon(q6_2.b(), "智能复习")
}
