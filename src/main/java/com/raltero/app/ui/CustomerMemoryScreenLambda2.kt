package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Screen readers announce the contentDescription for this back icon.
 */
internal val CustomerMemoryScreenLambda2: @Composable () -> Unit = {
    Icon(f6_2.a(), contentDescription = "返回")
}
