/*
 * Back callback for QuickRecordingScreen that pops one back-stack entry.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class QuickRecordingPopAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
