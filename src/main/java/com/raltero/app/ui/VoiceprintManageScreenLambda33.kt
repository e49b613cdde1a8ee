package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.j7_2

internal object VoiceprintManageScreenLambda33 {
    @Composable
    operator fun invoke(): Unit {
        // No modifier is passed, so the icon keeps Material3's default 24.dp size.
        Icon(j7_2.b(), "搜索")
    }

}
