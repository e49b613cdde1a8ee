/*
 * When invoked with no arguments, it navigates the held controller to the "personal-knowledge"
 * route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class PersonalKnowledgeRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("personal-knowledge")
    }
}
