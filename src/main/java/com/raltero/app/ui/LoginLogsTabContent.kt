package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.LoginLogEntry

/**
 * Holds the login logs tab's arguments so the tab can be composed later through invoke; the error
 * text is always a non-null String.
 */
internal class LoginLogsTabContent(
    private val logs: List<LoginLogEntry>,
    private val loading: Boolean,
    private val error: String,
    private val onRefresh: () -> Unit
) {
    // Recomposes the login logs tab with the captured arguments
    @Composable
    fun invoke() {
        LoginLogsTab(logs, loading, error, onRefresh)
    }
}
