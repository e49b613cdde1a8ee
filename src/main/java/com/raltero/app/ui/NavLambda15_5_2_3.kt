/*
 * Action behind the menu's onOpenWrong callback; it navigates to the fixed sync-wrong route.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_5_2_3(
    private val navController: NavHostController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController.navigate("sync-wrong")
    }
}
