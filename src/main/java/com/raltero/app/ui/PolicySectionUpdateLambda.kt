package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Binds a title and its body composable so policySection can be invoked without arguments.
 */
internal class PolicySectionUpdateLambda(
    private val title: String,
    private val content: @Composable (() -> Unit)
) {

    @Composable
    operator fun invoke() {
        policySection(title = title, content = content)
    }
}
