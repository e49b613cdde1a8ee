package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Back navigation icon; its description is what screen readers announce.
 */
internal val SessionRecordsScreenLambda5: @Composable () -> Unit = {
    Icon(
        imageVector = com.google.android.gms.internal.mlkit_vision_common.f6_2.a(),
        contentDescription = "返回"
    )
}
