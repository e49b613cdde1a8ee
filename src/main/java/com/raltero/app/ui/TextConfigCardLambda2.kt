/*
 * Delegates to TextConfigCard, passing the saved config, last test result, testing flag and the
 * save and test callbacks unchanged, in that order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.TextProviderConfig
import kotlin.Pair

class TextConfigCardLambda2(
    private val config: TextProviderConfig,
    private val onTestResult: Pair<Boolean, String>?,
    private val isTesting: Boolean,
    private val onSave: (TextProviderConfig) -> Unit,
    private val onTest: (TextProviderConfig) -> Unit
) {
    @Composable
    operator fun invoke() {
        TextConfigCard(config, onTestResult, isTesting, onSave, onTest)
    }
}
