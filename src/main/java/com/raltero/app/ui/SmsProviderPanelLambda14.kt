package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.x6

internal object SmsProviderPanelLambda14 {
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = x6.a(), contentDescription = null)
    }
}
