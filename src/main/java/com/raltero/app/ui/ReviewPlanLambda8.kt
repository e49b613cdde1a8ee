package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.mlkit_vision_common.g9_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

/**
 * Row content: an icon followed by a label, laid out in the caller's row in that order.
 */
object ReviewPlanLambda8 {
    @Composable
    operator fun RowScope.invoke() {
        // The description is null, so screen readers announce only the label text below.
        Icon(
            g9_2.b(),
            contentDescription = null,
            modifier = k1_2.p(Modifier, 18)
        )
        Text(
            "显示答案",
            fontSize = AudioTunerComposeUtil.spacedFontSize(Modifier, 8, currentComposer, 15),
            fontWeight = androidx.compose.ui.text.font.FontWeight.d
        )
    }
}
