package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.j7_2

internal object VoiceprintManageScreenLambda5 {
    @Composable
    operator fun invoke(): Unit {
        // This uses the same icon source as the search icon; only the spoken description differs.
        Icon(j7_2.b(), "扫描发现")
    }

}
