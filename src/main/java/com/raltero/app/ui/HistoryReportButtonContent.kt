package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.y8_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

/**
 * There is no Spacer between Icon and Text. The font size comes from spacerThenFontSize, which
 * takes currentComposer, so it is evaluated during composition after Icon runs. Icon and text both
 * use the tertiary colour.
 */
internal val HistoryReportButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = y8_2.a(),
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = MaterialTheme.colorScheme.tertiary,
    )
    Text(
        text = "\u5386\u53f2\u62a5\u544a",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = AudioTunerComposeUtil.spacerThenFontSize(Modifier, 3, currentComposer, 11),
    )
}
