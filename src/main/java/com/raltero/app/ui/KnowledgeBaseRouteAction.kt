/*
 * When invoked with no arguments, it navigates the held controller to the "knowledge-base" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

class KnowledgeBaseRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("knowledge-base")
    }
}
