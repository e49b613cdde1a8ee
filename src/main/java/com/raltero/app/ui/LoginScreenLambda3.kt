/*
 * Holds one shared composable that draws the icon from i6_2.a().
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.i6_2

internal object LoginScreenLambda3 {
    /**
     * A null description makes screen readers skip this icon.
     */
    val INSTANCE: @Composable () -> Unit = {
        Icon(i6_2.a(), contentDescription = null)
    }
}
