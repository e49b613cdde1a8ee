package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_common.g9_2
import com.google.android.gms.internal.mlkit_vision_common.h9_2

internal class VoiceConfigShowKeyButton(
    private val showKey: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Each click flips the flag, and the icon and description both read it, so they switch
        // together.
        IconButton(onClick = { showKey.value = !showKey.value }) {
            Icon(
                imageVector = if (showKey.value) h9_2.b() else g9_2.b(),
                contentDescription = if (showKey.value) "隐藏" else "显示",
            )
        }
    }
}
