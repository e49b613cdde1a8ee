package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/* compiled from: SessionScreen.kt */
object SessionScreenLambda72 {
    @Composable
    operator fun invoke() {
        // The non-null description lets screen readers announce this icon, and the tint is the
        // scheme color at 60% alpha.
        Icon(i8_2.a(), "\u5173\u95ed", Modifier.size(16.dp), MaterialTheme.colorScheme.s.copy(alpha = 0.6f))
    }
}
