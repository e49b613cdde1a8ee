/*
 * Composable that wires LearningScreen's four callbacks to navigation actions: popping back,
 * opening a report by id, going to the member route and opening history reports.
 * PracticeVisitRoute shows it inside a feature gate.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class LearningContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        LearningScreen(
            onBack = LearningPopAction(navController),
            onOpenReport = ReportOpener(navController),
            onNavigateToMember = MemberNavigation(navController),
            onOpenHistoryReports = HistoryReportsNavigation(navController))
    }
}
