package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Same icon and description as ExerciseScreenLambda1; keep the two in step.
 */
internal val FavoriteScriptScreenLambda2: @Composable () -> Unit = {
    Icon(f6_2.a(), "返回")
}
