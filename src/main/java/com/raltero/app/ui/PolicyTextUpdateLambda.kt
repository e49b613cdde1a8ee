package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures the paragraph text so policyLead can be invoked without arguments.
 */
internal class PolicyTextUpdateLambda(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        policyLead(text = text)
    }
}
