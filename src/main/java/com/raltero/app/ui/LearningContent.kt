package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2

/**
 * Gated body for the practice visit destination; each callback wraps the same controller in a
 * fresh instance.
 */
internal class LearningContent(private val navController: NavHostController) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LearningScreen(
            onBack = LearningPopAction(navController),
            onReport = ReportOpener(navController),
            onUpgrade = MemberNavigation(navController),
            onHistoryReports = HistoryReportsNavigation(navController))
    }
}
