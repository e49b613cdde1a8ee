package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c9_2

/**
 * A null content description leaves this icon out of screen reader output; 16.dp is applied
 * through the modifier.
 */
internal val TodoScreenLambda8: @Composable () -> Unit = {
    Icon(c9_2.a(), null, k1_2.p(Modifier, 16.dp))
}
