/*
 * Draws the history-reports destination. It reads a keyword and a type filter from the back-stack
 * entry, where a missing type becomes "all". It then passes both to historyReportsScreen with
 * callbacks for going back and opening "report/{id}".
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.net.URLDecoder

class HistoryReportRouteComposable(
    private val navController: NavController
) {
@Composable
operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
    // Percent-decoding turns "a%20b" into "a b". A malformed value such as "%zz" throws, so the
    // raw argument is kept instead.
    val keyword = try {
        URLDecoder.decode(entry.arguments?.getString("keyword") ?: "", "UTF-8")
    } catch (_: Exception) {
        entry.arguments?.getString("keyword") ?: ""
    }
    val typeFilter = entry.arguments?.getString("type") ?: "all"
    historyReportsScreen(
        keyword = keyword, typeFilter = typeFilter, onBack = { navController.navigateUp() }, onOpenReport = { id ->
            navController.navigate("report/$id")
        }
    )
}
}
