package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * This is the only icon here with a content description, since no text sits beside it. Its
 * onPrimary tint needs a primary-coloured background.
 */
internal val BackButtonIcon: @Composable () -> Unit = {
    Icon(
        imageVector = f6_2.a(),
        contentDescription = "返回",
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}
