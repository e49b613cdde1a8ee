package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.t7_2

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda5_1() {
    // copy(alpha = 0.5f) keeps the theme color's channels and halves only its opacity, dimming the
    // icon.
    Icon(t7_2.b(), "分享", modifier = Modifier.size(16.dp), tint = i1_2.a.current.s.copy(alpha = 0.5f))
}
