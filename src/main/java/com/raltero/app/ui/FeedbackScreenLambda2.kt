package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * The label 返回 lets screen readers announce this otherwise text-less icon.
 */
@Composable
internal fun FeedbackScreenLambda2() {
    Icon(
        imageVector = f6_2.a(),
        contentDescription = "返回"
    )
}
