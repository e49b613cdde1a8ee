package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * Back icon; 返回 is its only accessible label, as no text accompanies it.
 */
internal val WordGradeScreenLambda2: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector = f6_2.a(), contentDescription = "返回")
}
