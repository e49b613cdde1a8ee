package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.h7_2

@Suppress("unused", "SpellCheckingInspection")
internal object HomeScreenLambda5 {
    /**
     * Decorative icon with a null description. Size and tint fall back to the Icon defaults.
     */
    val content: @Composable () -> Unit = {
        val iconVector = h7_2.b()
        val contentDescription = null
        Icon(
            imageVector = iconVector,
            contentDescription = contentDescription
        )
    }
}
