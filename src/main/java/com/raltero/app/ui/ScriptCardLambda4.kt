package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.j7_2

object ScriptCardLambda4 {
    @Composable
    operator fun invoke() {
        // A null description keeps this icon out of screen reader output.
        Icon(j7_2.b(), contentDescription = null)
    }
}
