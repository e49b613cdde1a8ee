package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object RecentSessionsScreenLambda2 {
    /**
     * The icon's content description "Back" is what accessibility services announce. The vector
     * comes from f6_2.a().
     */
    val content: @Composable () -> Unit = {
        Icon(imageVector = f6_2.a(), contentDescription = "返回")
    }
}
