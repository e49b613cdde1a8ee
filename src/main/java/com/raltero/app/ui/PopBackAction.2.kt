package com.raltero.app.ui

import androidx.navigation.NavController

class PopBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The Boolean result of popBackStack is ignored, so the caller is never told whether
        // anything was popped.
        navController.popBackStack()
    }
}
