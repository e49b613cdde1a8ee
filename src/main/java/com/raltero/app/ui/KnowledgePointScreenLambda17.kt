package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.y8_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

internal object KnowledgePointScreenLambda17 {
  @Composable
  fun invoke(button: RowScope): Unit {
    Icon(y8_2.b(), null, k1_2.p(Modifier, 18))
    // Label means "advanced explanation · AI extension". Its sizing arguments match the question
    // button, so both AI buttons render alike.
    Text("拔高讲解 · AI拓展提升", fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 8, currentComposer, 13))
  }
}
