package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

internal object BillingPlanPanelLambda15 {
    @Composable
    operator fun invoke() {
        // No description here, so the surrounding content must supply the accessible text.
        Icon(s6_2.a(), contentDescription = null)
    }
}
