package com.raltero.app.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.raltero.app.viewmodel.AuthViewModel

/**
 * The routes of AppNavigationRoutes whose screens are declared nowhere yet, moved here unchanged.
 * This file stays out of the build (README, "Left out"); each route moves back into
 * AppNavigationRoutes.invoke once its screen compiles.
 */
internal fun appNavigationRoutesPending(
    navHost: NavGraphBuilder,
    authViewModel: AuthViewModel,
    navController: NavController,
    authState: State<Boolean?>
) {
}
