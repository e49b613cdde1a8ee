package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Back icon for the top bar. "返回" ("back") is the content description for screen readers.
 */
internal val adminGrantQuotaBackIcon: @Composable () -> Unit = {
    Icon(f6_2.a(), "返回")
}
