/*
 * Gated content for the photo question destination: it shows PhotoQuestionScreen for the held
 * subject, wiring back to navigateUp and paywall requests to the paywall route.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject

internal class AppNavigation15Lambda21Lambda2(
    private val subject: SyncSubject,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        PhotoQuestionScreen(
            subject = subject,
            onBack = AppNavigation15Lambda21Lambda2Lambda1(navController),
            onNavigateToPaywall = AppNavigation15Lambda21Lambda2Lambda2(navController),
        )
    }
}
