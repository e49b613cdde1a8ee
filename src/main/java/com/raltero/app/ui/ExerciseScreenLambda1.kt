package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * No text sits beside this icon, so it carries its own content description.
 */
internal val ExerciseScreenLambda1: @Composable () -> Unit = {
    Icon(f6_2.a(), "返回")
}
