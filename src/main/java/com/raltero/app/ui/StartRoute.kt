/*
 * Picks the start route on each call: "home" if the auth state reports logged in, else "login".
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AuthUiState

internal class StartRoute(private val authState: State<AuthUiState>) : Function0<String> {

    override fun invoke() = if (authState.value.isLoggedIn) "home" else "login"
}
