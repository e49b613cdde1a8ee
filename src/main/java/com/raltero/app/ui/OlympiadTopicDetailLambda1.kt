/*
 * Emits one bold, fixed text with default size and no modifier; with no receiver, it fits any
 * composable slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object OlympiadTopicDetailLambda1 {
    @Composable
    operator fun invoke() {
        Text("奥赛讲解", fontWeight = FontWeight.Bold)
    }
}
