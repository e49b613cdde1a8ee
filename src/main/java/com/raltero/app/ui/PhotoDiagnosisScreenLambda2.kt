package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * The back icon has no visible text, so its content description is its accessible name.
 */
internal val PhotoDiagnosisScreenLambda2 = @Composable {
    Icon(f6_2.a(), contentDescription = "返回")
}
