/*
 * Opens an in-app web page route built from a title and a URL, encoding each one so it fits in a
 * single path segment.
 */
package com.raltero.app.ui


import androidx.navigation.NavHostController
import java.net.URLEncoder

internal class NavigationKt_AppNavigation_15_91_3(private val navController: NavHostController) : Function2<String, String, Unit> {
    override fun invoke(title: String, url: String) {
        // Without encoding, slashes in a URL would split into extra segments; "a/b" encodes to
        // "a%2Fb".
        val strEncode = URLEncoder.encode(title, "UTF-8")
        val strEncode2 = URLEncoder.encode(url, "UTF-8")
        this.navController.navigate("h5-web/" + strEncode + "/" + strEncode2)
    }
}
