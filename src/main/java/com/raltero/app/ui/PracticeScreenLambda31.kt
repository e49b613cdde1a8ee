package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i8_2

// #Composable type: () -> Unit
private val practiceScreenLambda31 =
    @Composable {
        // Same purple 0xFF6A1B9A as the edit action, at 60% alpha so it reads dimmer. At 16.dp it
        // is smaller than the 18.dp field icons.
        Icon(
            imageVector = i8_2.a(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(0xFF6A1B9A).copy(alpha = 0.6f)
        )
    }
