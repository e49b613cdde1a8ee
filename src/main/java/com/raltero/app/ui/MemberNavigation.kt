package com.raltero.app.ui

import androidx.navigation.NavHostController

/**
 * LearningScreen's upgrade goes to member, while featureGate's upgrade goes to paywall.
 */
internal class MemberNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("member")
    }
}
