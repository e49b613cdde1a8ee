package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Back icon; "返回" ("Back") is its content description for accessibility services.
 */
@Composable
private fun PhotoHelpScreenLambda2() {
                Icon(f6_2.a(), "返回")
            
}
