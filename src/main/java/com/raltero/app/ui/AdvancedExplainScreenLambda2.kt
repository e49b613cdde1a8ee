package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object AdvancedExplainScreenLambda2 {
    /**
     * The non-null contentDescription lets screen readers announce this icon-only control.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = f6_2.a(),
            contentDescription = "返回"
        )
    }
}
