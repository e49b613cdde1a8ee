/*
 * Shows the word grade screen, wiring back to navigateUp and a chosen textbook to the route
 * "word-lesson/" followed by its id.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class NavigationKt_AppNavigation_15_111_2(private val navController: NavController) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        wordGradeScreen(
            onBack = { navController.navigateUp() },
            onSelectTextbook = { textbookId ->
                navController.navigate("word-lesson/$textbookId")
            }
        )
    }
}
