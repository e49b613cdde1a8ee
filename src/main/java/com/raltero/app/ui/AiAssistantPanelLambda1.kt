package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.c7_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

internal object AiAssistantPanelLambda1 {
    /**
     * RowScope content: the icon and label sit side by side, and the icon is unannounced because
     * contentDescription is null.
     */
    val lambda: @Composable RowScope.() -> Unit = {
        val vector = c7_2.b()
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = k1_2.p(Modifier, 14f)
        )
        Text(
            text = "换一批",
            fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 2f, currentComposer, 12),
            maxLines = 1
        )
    }
}
