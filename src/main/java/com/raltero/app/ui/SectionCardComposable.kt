/*
 * Forwards title, modifier and content unchanged to SectionCard, which draws the titled card.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun SectionCardComposable(title: String, modifier: Modifier, content: @Composable () -> Unit) {
    SectionCard(title, modifier, content)
}
