package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * The tint is read from the composition local, so it follows the nearest provided value.
 */
internal val TrainingPlanScreenLambda2: @Composable () -> Unit = {
    Icon(f6_2.a(), "\u8fd4\u56de", tint = i1_2.a.current.b)
}
