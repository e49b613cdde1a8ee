/*
 * Renders the login destination by wiring LoginScreen to the shared AuthViewModel and to
 * NavController actions: a success callback that logs in and moves to home, plus links to the
 * privacy-policy and user-agreement routes.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltero.app.viewmodel.AuthViewModel

internal class LoginRouteContent(
    private val authViewModel: AuthViewModel,
    private val navController: NavController
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        LoginScreen(
            authViewModel,
            LoginSuccessAction(authViewModel, navController),
            PrivacyPolicyAction(navController),
            UserAgreementAction(navController)
        )
    }
}
