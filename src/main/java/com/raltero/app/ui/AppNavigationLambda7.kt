package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0

internal class AppNavigationLambda7(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("todo")
    }
}
