package com.raltero.app.ui

import androidx.navigation.y_2

internal class NavigateBackAction(
    private val navController: y_2
) : () -> Unit {
    /**
     * Implements () -> Unit so it can be passed wherever a no-argument callback is expected.
     */
    override fun invoke() {
        navController.l()
    }
}
