/*
 * Back callback for the visual guide content; pops the top destination.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class VisualGuideBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
