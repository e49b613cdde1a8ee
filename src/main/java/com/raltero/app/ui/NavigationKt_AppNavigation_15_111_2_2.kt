/*
 * Navigates to "word-lesson/" plus the given textbook id, so "b2" yields "word-lesson/b2".
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_111_2_2(private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(textbookId: String) { navController.navigate("word-lesson/$textbookId") }
}
