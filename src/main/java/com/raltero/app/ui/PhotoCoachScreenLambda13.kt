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
import com.raltero.app.audiotuner.AudioTunerComposeUtil

internal object PhotoCoachScreenLambda13 {
    /**
     * The icon and label both take the theme's error color, so the row reads as one destructive
     * action; the icon has no description of its own.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(w8_2.a(), null, Modifier.size(14.dp), MaterialTheme.colorScheme.error)
        // Shared helper; its result is the label's font size
        val fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 4f, currentComposer, 11)
        Text("删除此器材", color = MaterialTheme.colorScheme.error, fontSize = fontSize)
    }
}
