package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

object ScriptCardLambda2 {
    @Composable
    operator fun invoke() {
        // This content is an icon alone, so the description gives screen readers a label.
        Icon(f6_2.a(), contentDescription = "返回")
    }
}
