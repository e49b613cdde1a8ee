package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.z6_2

/**
 * The content description names the raw-record action for accessibility services.
 */
@Composable
internal fun ComposableSingletonsReportScreenLambda27() {
    Icon(z6_2.b(), "原始记录")
}
