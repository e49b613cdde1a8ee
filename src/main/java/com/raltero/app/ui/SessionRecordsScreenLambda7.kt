package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Same vector and description as SessionRecordsScreenLambda5, so both back icons read alike.
 */
internal val SessionRecordsScreenLambda7: @Composable () -> Unit = {
    Icon(
        imageVector = com.google.android.gms.internal.mlkit_vision_common.f6_2.a(),
        contentDescription = "返回"
    )
}
