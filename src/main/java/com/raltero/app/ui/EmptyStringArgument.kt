/*
 * Sets up a navigation argument as a string that defaults to an empty string when the route omits
 * it.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val EmptyStringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType; defaultValue = ""
}
