/*
 * Forwards all four navigation callbacks unchanged, and in the same order, to DocumentScanScreen,
 * adding no logic of its own.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 重组时以相同的回调重新调用 DocumentScanScreen */
@Composable
fun DocumentScanScreen17(onBack: () -> Unit, onHistory: () -> Unit, onNavigateToPaywall: () -> Unit, onNavigateToPdfToWord: () -> Unit) {
  DocumentScanScreen(onBack, onHistory, onNavigateToPaywall, onNavigateToPdfToWord)
}
