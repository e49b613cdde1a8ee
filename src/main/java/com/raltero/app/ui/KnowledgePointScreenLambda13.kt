package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object KnowledgePointScreenLambda13 {
  @Composable
  fun invoke(): Unit {
    // Null content description makes this icon decorative, so screen readers skip it.
    Icon(com.google.android.gms.internal.mlkit_vision_common.c7_2.b(), null, k1_2.p(Modifier, 14))
  }
}
