/*
 * Pushes the knowledge-base route on the held controller when invoked, backing the growth center's
 * knowledge base action.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

/** KnowledgeBase callback for [AppNavigationRoute123]. */
class AppNavigationRoute123KnowledgeBase(private val navController: NavController) : () -> Unit {
    override fun invoke() {
            navController.navigate("knowledge-base")
        }
}
