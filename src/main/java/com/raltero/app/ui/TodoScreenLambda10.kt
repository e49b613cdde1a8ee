package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.w8_2

@Composable
internal fun `TodoScreenLambda$lambda$10`() {
    // Null description makes accessibility services skip this icon; it is fixed at 16 dp.
    Icon(imageVector = w8_2.a(), contentDescription = null, modifier = Modifier.size(16.dp))
}
