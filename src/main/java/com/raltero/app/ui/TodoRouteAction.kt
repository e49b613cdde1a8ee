package com.raltero.app.ui

import androidx.navigation.NavController

class TodoRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("todo")
    }
}
