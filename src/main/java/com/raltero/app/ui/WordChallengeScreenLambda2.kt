package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i9_2

internal object WordChallengeScreenLambda2 {
    @Composable
    operator fun invoke(): Unit {
        // 48.dp is twice the default icon size; pouchTint() replaces the default tint.
        Icon(i9_2.b(), "播放读音", Modifier.size(48.dp), pouchTint())
    }

}
