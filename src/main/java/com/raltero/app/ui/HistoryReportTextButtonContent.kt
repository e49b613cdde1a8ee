package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.y8_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

/**
 * Same icon and label as HistoryReportButtonContent, but hard-coded white instead of themed, with
 * a 16dp icon and arguments 4 and 12. It only reads over a dark or coloured background.
 */
internal val HistoryReportTextButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = y8_2.a(),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.White,
    )
    Text(
        text = "\u5386\u53f2\u62a5\u544a",
        color = Color.White,
        fontSize = AudioTunerComposeUtil.spacerThenFontSize(Modifier, 4, currentComposer, 12),
    )
}
