package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import com.google.android.gms.internal.mlkit_vision_common.w8_2

/**
 * Small "删除" (delete) icon, tinted with a theme color at 40% strength.
 */
internal val AiMemoryScreenLambda7: @Composable () -> Unit = {
    Icon(
        w8_2.a(),
        "删除",
        k1_2.p(Modifier, 16),
        s_2.c((i1_2.a.current as g1_2).q, 0.4f),
    )
}
