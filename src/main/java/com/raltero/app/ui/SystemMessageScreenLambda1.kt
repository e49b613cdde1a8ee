package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2
import kotlin.jvm.internal.Lambda

object SystemMessageScreenLambda1 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The content has no text, so screen readers announce this contentDescription.
        Icon(f6_2.a(), contentDescription = "返回")
    }
}
