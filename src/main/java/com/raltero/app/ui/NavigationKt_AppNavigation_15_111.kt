/*
 * Renders the word grade screen inside featureGate for the "word_memorize" feature, with
 * onSubscribe navigating to the "paywall" route. From the grade screen, back calls navigateUp and
 * choosing a textbook navigates to "word-lesson/" plus its id, so textbook id 7 yields
 * "word-lesson/7".
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Word memorize screen behind the "word_memorize" feature gate.
 */
internal class NavigationKt_AppNavigation_15_111(private val navController: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, i: Int) {
        featureGate(
            feature = "word_memorize",
            onSubscribe = { navController.navigate("paywall") },
            content = {
                wordGradeScreen(
                    onBack = { navController.navigateUp() },
                    onSelectTextbook = { textbookId ->
                        navController.navigate("word-lesson/$textbookId")
                    }
                )
            }
        )
    }
}
