package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.y_2

internal object AdminStatsScreenLambda5 {
    /**
     * The icon has a null contentDescription, so screen readers skip it and rely on nearby text.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = y_2.d(),
            contentDescription = null,
            modifier = k1_2.p(Modifier, 18f)
        )
    }
}
