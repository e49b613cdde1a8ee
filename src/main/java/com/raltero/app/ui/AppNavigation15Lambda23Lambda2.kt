/*
 * Gated content for the homework diagnosis destination: it shows the diagnosis screen for one
 * subject with four callbacks. Back calls navigateUp, history and summary open routes keyed by
 * subject.subjectCode, and upgrade opens the paywall route.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject

internal class AppNavigation15Lambda23Lambda2(
    private val subject: SyncSubject,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        syncDiagnosisScreen(
            subject = subject,
            onBack = AppNavigation15Lambda23Lambda2Lambda1(navController),
            onHistory = AppNavigation15Lambda23Lambda2Lambda2(navController, subject),
            onSummary = AppNavigation15Lambda23Lambda2Lambda3(navController, subject),
            onUpgrade = AppNavigation15Lambda23Lambda2Lambda4(navController),
        )
    }
}
