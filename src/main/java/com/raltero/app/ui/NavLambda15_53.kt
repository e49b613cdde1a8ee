/*
 * Composes the code submission destination for the topic in currentOlympiadTopic, with a back
 * action that pops the stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_53(
    private val navController: NavHostController
) : Lambda<Unit>(4), (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        @Suppress("unused") scope: AnimatedContentScope, 
        @Suppress("unused") entry: NavBackStackEntry, 
        composer: Composer, 
        @Suppress("unused") changed: Int
    ) {
        // Reads the topic the olympiad callbacks stored before navigating; with no stored topic,
        // the function returns and the destination stays blank.
        val topic = currentOlympiadTopic ?: return
        codeSubmissionScreen(
            topic = topic,
            onBack = NavLambda15_53_1(navController),
            composer, 0, 0
        )
    }
}
