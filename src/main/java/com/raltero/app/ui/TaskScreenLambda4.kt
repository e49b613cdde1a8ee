package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The content description gives screen readers a label, because the icon has no text.
 */
internal val TaskScreenLambda4: @Composable () -> Unit = {
    Icon(imageVector = com.google.android.gms.internal.mlkit_vision_common.f6_2.a(), contentDescription = "返回")
}
