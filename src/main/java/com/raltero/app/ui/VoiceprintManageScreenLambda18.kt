package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w8_2

internal object VoiceprintManageScreenLambda18 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = w8_2.a(),
            contentDescription = "删除",
            tint = MaterialTheme.colorScheme.w.copy(alpha = 0.7f),
        )
    }
}
