package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.z6_2

object SessionRecordsLambda10 {
    @Composable
    operator fun invoke() {
        // Icon-only content; the null description keeps it silent for screen readers.
        Icon(
            z6_2.b(),
            contentDescription = null,
            modifier = k1_2.p(Modifier, 18)
        )
    }
}
