/*
 * Draws a SnackbarHost bound to the panel's SnackbarHostState, so messages sent through that state
 * appear wherever invoke is composed.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class BillingPlanPanelSnackbarHost(private val snackbarHost: SnackbarHostState) {
    @Composable
    fun invoke() {
        SnackbarHost(hostState = snackbarHost)
    }
}
