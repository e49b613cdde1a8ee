package com.raltero.app.ui

import androidx.camera.core.e_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object AdminStatsScreenLambda9 {
    /**
     * This icon is decorative to accessibility: contentDescription is null, so it is never
     * announced.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = e_2.f(),
            contentDescription = null,
            modifier = k1_2.p(Modifier, 18f)
        )
    }
}
