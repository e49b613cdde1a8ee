/*
 * Navigates to the h5-web route with the title and URL form-encoded as path segments, so "a/b c"
 * becomes "a%2Fb+c" and stays a single segment.
 */
package com.raltero.app.ui

import androidx.navigation.NavController
import java.net.URLEncoder

internal class OpenH5WebAction(private val navController: NavController) :
    Function2<String, String, Unit> {
    override fun invoke(title: String, url: String) {
        val t = URLEncoder.encode(title, "UTF-8")
        val u = URLEncoder.encode(url, "UTF-8")
        navController.navigate("h5-web/$t/$u")
    }
}
