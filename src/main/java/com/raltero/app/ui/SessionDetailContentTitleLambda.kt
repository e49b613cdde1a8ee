/*
 * Shows the scene name of the stored session detail as bold text, reading it from detail on each
 * invoke.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class SessionDetailContentTitleLambda(
    private val detail: SessionDetail,
) {
    @Composable
    operator fun invoke() {
        Text(detail.sceneName, fontWeight = FontWeight.Bold)
    }
}
