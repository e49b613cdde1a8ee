package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

@Composable
internal fun `TodoScreenLambda$lambda$3`() {
    // No size modifier, so the icon keeps Icon's default size; "新建待办" is announced.
    Icon(imageVector = s6_2.a(), contentDescription = "新建待办")
}
