/*
 * Opens the history-reports route with keyword and type as query parameters; LearningScreen
 * receives it as onOpenHistoryReports.
 */
package com.raltero.app.ui

import androidx.navigation.NavController
import java.net.URLEncoder

internal class HistoryReportsNavigation(private val navController: NavController) : (String, String) -> Unit {
    override fun invoke(keyword: String, type: String) {
        // Only the keyword is URL-encoded, so a keyword of "a b&c" becomes "a+b%26c" and cannot
        // split the query string; type is inserted as given.
        val kw = URLEncoder.encode(keyword, "UTF-8")
        navController.navigate("history-reports?keyword=$kw&type=$type")
    }
}
