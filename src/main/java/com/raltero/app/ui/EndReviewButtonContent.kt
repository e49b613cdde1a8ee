package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.a7_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

/**
 * The icon has no tint, so it takes the enclosing button's content colour. spacerThenFontSize gets
 * 4 and 12 here, like the white history-report content, with a 16dp icon.
 */
internal val EndReviewButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = a7_2.a(),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Text(
        text = "结束点评",
        fontSize = AudioTunerComposeUtil.spacerThenFontSize(Modifier, 4, currentComposer, 12),
    )
}
