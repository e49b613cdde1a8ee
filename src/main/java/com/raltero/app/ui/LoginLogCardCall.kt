package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.LoginLogEntry

/**
 * Re-invokes the LoginLogCard composable for the captured entry.
 */
private class LoginLogCardCall(private val log: LoginLogEntry) { @Composable
/**
 * Bound to one entry, so each entry needs its own instance.
 */
operator fun invoke() {
    LoginLogCard(log = log)
} }
