package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Binds a title and its body composable so PolicySection can be invoked without arguments.
 */
internal class PolicySectionUpdateLambda(
    private val title: String,
    private val content: @Composable (() -> Unit)
) {

    @Composable
    operator fun invoke() {
        PolicySection(title = title, content = content)
    }
}
