/*
 * Decodes the title and url arguments of the back stack entry and shows that url in h5WebScreen
 * under that title.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.net.URLDecoder

class H5WebRoute(private val navController: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val rawTitle = p2.arguments?.getString("title") ?: ""
        // A missing argument becomes an empty string; "A%20B" decodes to "A B", and a malformed
        // escape such as "%zz" throws, so the raw value is kept.
        val title = try { URLDecoder.decode(rawTitle, "UTF-8") } catch (e: Exception) { rawTitle }
        val rawUrl = p2.arguments?.getString("url") ?: ""
        val url = try { URLDecoder.decode(rawUrl, "UTF-8") } catch (e: Exception) { rawUrl }

        h5WebScreen(navController, url, title)
    }
}
