package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.LoginStat

/**
 * Captures one stat so its card can be composed later through invoke.
 */
internal class LoginStatCardContent(
    private val stat: LoginStat
) {
    // Recomposes the stat card with the captured entry
    @Composable
    fun invoke() {
        LoginStatCard(stat)
    }
}
