package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.u6_2

internal object PracticeScreenLambda19 {
    /**
     * Null contentDescription, so screen readers skip it. The 18 dp size suits a small icon slot.
     */
    val content: @Composable () -> Unit = {
        Icon(u6_2.a(), contentDescription = null, modifier = Modifier.size(18.dp))
    }

}
