package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.raltero.app.audiotuner.AudioTunerComposeUtil

internal object KnowledgePointScreenLambda16 {
  @Composable
  fun invoke(button: RowScope): Unit {
    Icon(com.google.android.gms.internal.mlkit_vision_common.q_2.b(), null, k1_2.p(Modifier, 18))
    // Label means "draw inferences · AI questions". Font size comes from layoutAndReadLong, with
    // the same arguments as the other AI button.
    Text("举一反三 · AI出题", fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 8, currentComposer, 13))
  }
}
