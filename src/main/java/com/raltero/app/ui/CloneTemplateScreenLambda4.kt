package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import com.google.android.gms.internal.mlkit_vision_common.x8_2

object CloneTemplateScreenLambda4 {
@Composable
operator fun RowScope.invoke() {
    // The 16 dp icon matches the distribute action, so both buttons line up.
    Icon(x8_2.a(), null, modifier = Modifier.size(16.dp))
    // It uses the same spacedFontSize arguments as the distribute label. Change both together.
    Text("删除", fontSize = AudioTunerComposeUtil.spacedFontSize(Modifier, 4, currentComposer, 13))
}

}
