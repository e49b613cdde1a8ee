package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.a7_2

/**
 * Icon-only history control; its content description is the only label screen readers get.
 */
internal val PhotoDiagnosisScreenLambda3 = @Composable {
    Icon(a7_2.a(), contentDescription = "历史记录")
}
