/*
 * Navigates to the member route; LearningScreen uses it as onNavigateToMember.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class MemberNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("member")
    }
}
