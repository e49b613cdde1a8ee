/*
 * Builds the route "word-detail/" plus the lesson id, so "L3" gives "word-detail/L3".
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_113_2(private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(lessonId: String) { navController.navigate("word-detail/$lessonId") }
}
