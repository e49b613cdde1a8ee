package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.q_2

/**
 * Icon-only control; its content description supplies the accessible label.
 */
internal val PhotoDiagnosisScreenLambda4 = @Composable {
    Icon(q_2.b(), contentDescription = "阶段分析")
}
