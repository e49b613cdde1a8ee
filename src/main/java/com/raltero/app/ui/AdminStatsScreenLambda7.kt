package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.a7_2

internal object AdminStatsScreenLambda7 {
    /**
     * A null contentDescription makes this icon silent to accessibility services, so pair it with
     * text.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = a7_2.a(),
            contentDescription = null,
            modifier = k1_2.p(Modifier, 18f)
        )
    }
}
