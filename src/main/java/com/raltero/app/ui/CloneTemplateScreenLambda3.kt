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
import com.google.android.gms.internal.mlkit_vision_common.t7_2

object CloneTemplateScreenLambda3 {
@Composable
operator fun RowScope.invoke() {
    // The icon is decorative with a null description; the text gives the accessible label.
    Icon(t7_2.b(), null, modifier = Modifier.size(16.dp))
    // The size comes from spacedFontSize with 4 and 13, matching the delete label.
    Text("分发给全员", fontSize = AudioTunerComposeUtil.spacedFontSize(Modifier, 4, currentComposer, 13))
}

}
