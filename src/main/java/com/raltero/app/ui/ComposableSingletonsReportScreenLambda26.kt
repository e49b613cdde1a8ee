package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * The back icon's content description is what screen readers announce.
 */
@Composable
internal fun ComposableSingletonsReportScreenLambda26() {
    Icon(f6_2.a(), "返回")
}
