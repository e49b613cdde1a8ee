package com.raltero.app.ui

import androidx.navigation.NavController
import com.raltero.app.data.User
import com.raltero.app.viewmodel.AuthViewModel

internal class LoginSuccessAction(
    private val authViewModel: AuthViewModel,
    private val navController: NavController
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        // Only from the login route, as RouteNavigator leaves it: a login screen still composed
        // while it leaves (its success effect can run again then) would stack a second home.
        if (navController.currentDestination?.route != "login") return
        // The user is stored in the view model before the route switches to home.
        authViewModel.loginWithUser(user)
        navController.navigate("home", LoginNavigateOptions)
    }
}
