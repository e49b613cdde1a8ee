package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.n6_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

object ScriptCardLambda5 {
    /**
     * Row content pairing an icon with a label; the label carries the meaning.
     */
    @Composable
    operator fun RowScope.invoke() {
        // The description is null because the following text already says what this row shows.
        Icon(n6_2.a(), contentDescription = null, modifier = k1_2.p(Modifier, 16))
        Text("开始练习", fontSize = AudioTunerComposeUtil.spacedFontSize(Modifier, 4, currentComposer, 12))
    }
}
