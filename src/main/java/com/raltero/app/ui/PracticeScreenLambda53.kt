package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

@Composable
fun Icon2() {
    // contentDescription gives screen readers a label; the tint follows the theme.
    Icon(
        imageVector = f6_2.a(),
        contentDescription = "返回",
        tint = MaterialTheme.colorScheme.b,
    )
}
