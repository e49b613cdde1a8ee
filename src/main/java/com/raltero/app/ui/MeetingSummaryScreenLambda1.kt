/*
 * Holds one shared composable drawing the icon from f6_2.a(), described as "返回" (back) for screen
 * readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object MeetingSummaryScreenLambda1 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(f6_2.a(), contentDescription = "返回")
    }
}
