package com.raltero.app.ui


import androidx.navigation.NavHostController

internal class NavigationKt_AppNavigation_15_86_3(private val navController: NavHostController) : Function2<String, String?, Unit> {
    /**
     * A null targetMessageId drops the query: ("7", null) gives "session/7", and ("7", "m1") gives
     * "session/7?targetMessageId=m1".
     */
    override fun invoke(id: String, targetMessageId: String?) {
        this.navController.navigate("session/" + id + (if (targetMessageId != null) "?targetMessageId=" + targetMessageId else ""))
    }
}
