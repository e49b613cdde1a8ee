/*
 * Picks a destination screen from an item's type and puts its id into that route's path.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class AppNavigationLambda4(
    private val navController: NavHostController
) : (String, String) -> Unit {
    override fun invoke(id: String, type: String) {
        // Both photo_coach and any unrecognised type open session/<id>; practice opens
        // report/<id>, and share opens document-analysis/<id>.
        when (type) {
            "photo_coach" -> navController.navigate("session/$id")
            "practice" -> navController.navigate("report/$id")
            "share" -> navController.navigate("document-analysis/$id")
            else -> navController.navigate("session/$id")
        }
    }
}
