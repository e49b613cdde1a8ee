package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.s_2
import com.google.android.gms.internal.mlkit_vision_common.n6_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

/**
 * The icon has a null description, so only the text is announced; the font size comes from
 * AudioTunerComposeUtil.layoutAndReadLong(Modifier, 8) on each composition.
 */
internal val TrainingPlanScreenLambda6: @Composable RowScope.() -> Unit = {
    Icon(n6_2.a(), null)
    Text(
        "\u5f00\u59cb\u8bad\u7ec3",
        fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 8),
        fontWeight = s_2.f
    )
}
