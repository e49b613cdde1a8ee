package com.raltero.app.ui

import androidx.navigation.y_2

/**
 * Wraps navController.l() as a plain () -> Unit callback.
 */
internal class PopBackHandler(private val navController: y_2) : () -> Unit {
    override fun invoke() { navController.l() }
}
