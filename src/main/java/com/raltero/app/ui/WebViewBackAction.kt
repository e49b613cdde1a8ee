/*
 * Back callback for the web view, which pops its entry off the NavController's back stack.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class WebViewBackAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
