package com.raltero.app.ui

import androidx.navigation.n_2
import androidx.navigation.y_2
import java.net.URLEncoder

internal class NavigationKt_AppNavigation_15_91_3(private val navController: y_2) : Function2<String, String, Unit> {
    override fun invoke(title: String, url: String) {
        val strEncode = URLEncoder.encode(title, "UTF-8")
        // Form encoding turns a space into "+", not "%20".
        val strEncode2 = URLEncoder.encode(url, "UTF-8")
        n_2.k(this.navController, "h5-web/" + strEncode + "/" + strEncode2, null, 6)
    }
}
