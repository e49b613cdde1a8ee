/*
 * A composable wrapper that renders KnowledgeScreen and passes all three navigation callbacks
 * through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
fun KnowledgeScreenRestart(onBack: () -> Unit, onNavigateToPersonalKnowledge: () -> Unit, onNavigateToKnowledgeScan: () -> Unit) {
    KnowledgeScreen(onBack = onBack, onNavigateToPersonalKnowledge = onNavigateToPersonalKnowledge, onNavigateToKnowledgeScan = onNavigateToKnowledgeScan)
}
