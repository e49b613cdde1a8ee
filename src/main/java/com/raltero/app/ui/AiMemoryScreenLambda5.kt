package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.j7_2

/**
 * Icon without a content description.
 */
internal val AiMemoryScreenLambda5: @Composable () -> Unit = {
    Icon(
        j7_2.b(),
        null,
    )
}
