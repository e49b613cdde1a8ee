/*
 * Opens the psych-help route on the held NavHostController whenever this no-argument callback is
 * invoked.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0

internal class AppNavigationLambda29(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("psych-help")
    }
}
