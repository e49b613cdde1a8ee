/*
 * Starts a challenge in zh2en mode, so lesson "L3" gives "word-challenge/L3/zh2en".
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_113_3(private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(lessonId: String) { navController.navigate("word-challenge/$lessonId/zh2en") }
}
