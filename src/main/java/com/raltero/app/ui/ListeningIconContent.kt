package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.c0_2
import com.google.android.gms.internal.mlkit_vision_common.ea_2

@Composable
internal fun ListeningIconContent(
    isListening: MutableState<Boolean>,
) {
    // The icon follows isListening on each recomposition, while the content description stays the
    // same in both states.
    Icon(
        imageVector = if (isListening.value) ea_2.a() else c0_2.b(),
        contentDescription = "语音输入",
        tint = Color.e,
    )
}
