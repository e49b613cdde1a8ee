package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.raltero.app.audiotuner.AudioTunerComposeUtil

// Album button content: icon followed by its label
internal object StudentGrowthScreenLambda11 {
    /**
     * The icon has no content description because the "相册" label right after it already names the
     * action.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            com.google.android.gms.internal.mlkit_vision_common.l6.a(),
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.k1_2.p(Modifier, 16)
        )
        Text(
            text = "相册",
            fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 4, currentComposer, 13)
        )
    }
}
