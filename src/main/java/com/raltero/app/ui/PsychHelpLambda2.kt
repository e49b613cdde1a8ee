package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object PsychHelpLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label is the icon's content description, so screen readers announce it.
        Icon(f6_2.a(), "返回")
    }
}
