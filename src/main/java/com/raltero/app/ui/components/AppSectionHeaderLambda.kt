/*
 * Stores the section header's arguments so AppSectionHeader can be called again from a no-argument
 * composable function object.
 */
package com.raltero.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs AppSectionHeader with the captured arguments.
internal class AppSectionHeaderLambda(
    private val title: String,
    private val modifier: Modifier,
    private val subtitle: String?,
    private val actionText: String?,
    private val onActionClick: (() -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // actionText and onActionClick go in as actionLabel and onAction, passed as they are, null
        // included.
        AppSectionHeader(
            title = title,
            modifier = modifier,
            subtitle = subtitle,
            actionLabel = actionText,
            onAction = onActionClick
        )
    }
}
