/*
 * Holds the lesson id given at construction and opens its zh2en challenge, so "L3" gives
 * "word-challenge/L3/zh2en".
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_115_2(private val navController: NavController, private val lessonId: String) : Function0<Unit> {
    override fun invoke() { navController.navigate("word-challenge/$lessonId/zh2en") }
}
