package com.raltero.app.ui

import androidx.navigation.NavController
import com.raltero.app.data.User
import com.raltero.app.viewmodel.AuthViewModel

internal class LoginSuccessAction(
    private val authViewModel: AuthViewModel,
    private val navController: NavController
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        // The user is stored in the view model before the route switches to home.
        authViewModel.loginWithUser(user)
        navController.navigate("home", LoginNavigateOptions)
    }
}
