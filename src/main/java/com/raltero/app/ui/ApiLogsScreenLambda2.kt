package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2
import kotlin.jvm.internal.Lambda

private class ApiLogsScreenLambda2 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        val icon = f6_2.a()
        // Back icon; the description lets screen readers announce the back action.
        androidx.compose.material3.Icon(contentDescription = "返回", imageVector = icon)
    }
}
