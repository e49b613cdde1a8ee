/*
 * Passes the captured selected status and callback unchanged into StatusFilterTabs when invoked as
 * composable content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class StatusFilterTabsLambda3(
    private val selectedStatus: String,
    private val onSelect: Function1<String, Unit>
) {
    @Composable
    operator fun invoke() {
        StatusFilterTabs(selectedStatus = selectedStatus, onSelect = onSelect)
    }
}
