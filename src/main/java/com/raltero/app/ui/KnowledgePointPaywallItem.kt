package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
fun KnowledgePointPaywallItem(onNavigateToPaywall: () -> Unit) {
    // Delegates entirely to PaywallPrompt and adds no layout of its own.
    PaywallPrompt(onNavigateToPaywall)
}
