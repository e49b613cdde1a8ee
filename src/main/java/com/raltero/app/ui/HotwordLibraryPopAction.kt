/*
 * Back callback for HotwordLibraryScreen that pops one back-stack entry.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class HotwordLibraryPopAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
