/*
 * Builds a "history-reports" route with the keyword and type as query values, then navigates
 * there.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import java.net.URLEncoder

internal class NavigationKt_AppNavigation_15_67_4(private val navController: NavHostController) : (String, String) -> Unit {

    override fun invoke(kw: String, type: String) {
        // URL-encoding the keyword keeps spaces and "&" from breaking the query; "a b" becomes
        // "a+b".
        navController.navigate("history-reports?keyword=" + URLEncoder.encode(kw, "UTF-8") + "&type=" + type)
    }
}
