package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The content description lets screen readers announce this icon, which has no visible text.
 */
internal val TaskScreenLambda6: @Composable () -> Unit = {
    Icon(imageVector = com.google.android.gms.internal.mlkit_vision_common.s6_2.a(), contentDescription = "创建任务")
}
