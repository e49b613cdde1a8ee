package com.raltero.app.ui

import androidx.navigation.n_2
import androidx.navigation.y_2

internal class NavigationKt_AppNavigation_15_86_3(private val navController: y_2) : Function2<String, String?, Unit> {
    /**
     * A null str drops the query: ("7", null) gives "session/7", and ("7", "m1") gives
     * "session/7?targetMessageId=m1".
     */
    override fun invoke(id: String, str: String?) {
        n_2.k(this.navController, "session/" + id + (if (str != null) "?targetMessageId=" + str else ""), null, 6)
    }
}
