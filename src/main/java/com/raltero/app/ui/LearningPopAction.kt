package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * Back callback that LearningContent passes into LearningScreen as onBack.
 */
internal class LearningPopAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.l()
    }
}
