package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

@Composable
internal fun `TodoScreenLambda$lambda$2`() {
    // No size modifier, so the icon keeps Icon's default size; "返回" is announced.
    Icon(imageVector = f6_2.a(), contentDescription = "返回")
}
