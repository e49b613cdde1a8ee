package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w8_2

/**
 * Error tint marks a destructive action; the description keeps the icon announced by screen
 * readers.
 */
internal val DocumentScanLambda55: @Composable () -> Unit = {
    Icon(
        w8_2.a(),
        contentDescription = "删除",
        tint = MaterialTheme.colorScheme.error,
    )
}
