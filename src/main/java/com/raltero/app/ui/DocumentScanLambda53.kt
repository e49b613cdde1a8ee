package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.r8_2

/**
 * Unlike decorative icons, this one carries a description so screen readers announce it.
 */
internal val DocumentScanLambda53: @Composable () -> Unit = { Icon(r8_2.a(), contentDescription = "复制") }
