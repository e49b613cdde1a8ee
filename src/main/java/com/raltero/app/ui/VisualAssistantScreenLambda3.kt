/*
 * Supplies a stored composable that draws a small, padded notice in the error-container text
 * colour, telling the user the screen has fallen back to text recognition and that switching modes
 * retries the AI.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal object VisualAssistantScreenLambda3 {
    // Notice shown when the cloud AI is unavailable and text recognition is used instead.
    val content: @Composable () -> Unit = {
        Text(
            text = "云端AI暂不可用，已降级为文字识别模式。切换模式可重试AI。",
            modifier = Modifier
                .padding(12.dp)
                .semantics(mergeDescendants = false) {
                    // A polite live region makes screen readers announce this text when it appears
                    // or changes, without cutting off speech already in progress.
                    liveRegion = LiveRegionMode.Polite
                },
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
