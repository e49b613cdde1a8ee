package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.c8_2
import com.google.android.gms.internal.mlkit_vision_common.c0_2

class RecordToggleIcon(
    private val isRecording: Boolean
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Both the icon and its spoken description flip with isRecording, so the description names
        // what a tap does: stop while recording, record otherwise.
        Icon(
            imageVector = if (isRecording) c8_2.b() else c0_2.b(),
            contentDescription = if (isRecording) "停止" else "录音",
            modifier = k1_2.p(Modifier, 22),
            tint = Color.e
        )
    }
}
