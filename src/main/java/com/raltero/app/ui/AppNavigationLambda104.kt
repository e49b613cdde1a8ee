/*
 * Sets a navigation argument's type to string so the route argument is parsed as text.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class AppNavigationLambda104 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
                builder.type = NavType.StringType
            }
}
