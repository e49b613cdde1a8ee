/*
 * Wraps the app's navigation graph as a parameterless composable that calls AppNavigation with the
 * controller and auth view model given at construction.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raltero.app.viewmodel.AuthViewModel

class AppNavigation16(
    private val navController: NavHostController,
    private val authViewModel: AuthViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppNavigation(navController, authViewModel)
    }
}
