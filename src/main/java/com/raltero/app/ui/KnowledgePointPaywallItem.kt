package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
fun KnowledgePointPaywallItem(onNavigateToPaywall: () -> Unit) {
    // Delegates entirely to PaywallButton and adds no layout of its own.
    PaywallButton(onNavigateToPaywall)
}
