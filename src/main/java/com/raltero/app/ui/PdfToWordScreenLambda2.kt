package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/** Compose lambda from `PdfToWordScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object PdfToWordScreenLambda2 {
    @Composable
    fun Content() {
        // The description "返回" (back) gives screen readers a name for this icon.
        Icon(f6_2.a(), "返回")
    }
}
