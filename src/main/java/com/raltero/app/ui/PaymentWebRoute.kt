/*
 * Opens the url argument, decoded from percent-encoding as UTF-8, in h5WebScreen under a fixed
 * title.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.net.URLDecoder

class PaymentWebRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val url = (p2.arguments?.getString("url") ?: "").let {
            // An absent argument becomes an empty string, and if decode throws on a malformed
            // escape the raw string is used instead.
            try { URLDecoder.decode(it, "UTF-8") } catch (e: Exception) { it }
        }
        h5WebScreen(navController, url, "支付")
    }
}
