/*
 * Word lesson action; it takes a textbook id from the menu and appends it unchanged as the route's
 * last segment.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class NavLambda15_5_2_2(
    private val navController: NavHostController
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(textbookId: String) {
        navController.navigate("word-lesson/$textbookId")
    }
}
