/*
 * Composable wrapper that shows ScanResultContent for a stored JSON result and plain-text pair,
 * compared by both strings.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal data class DocumentRendererLambda1(private val jsonResult: String, private val plainText: String) {
    @Composable
    operator fun invoke() {
        ScanResultContent(jsonResult, plainText)
    }
}
