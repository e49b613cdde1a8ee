package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Back icon for the stats screen's top bar, with "返回" as its content description.
 */
internal val adminStatsBackIcon: @Composable () -> Unit = {
    Icon(f6_2.a(), "返回")
}
