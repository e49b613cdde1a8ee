/*
 * Applies the same string typing as NavArgumentBlock12 and leaves nullability and the default
 * value at the builder's existing settings.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configuration block for a navigation argument. */
object NavArgumentBlock13 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
            builder.type = NavType.StringType
        }
}
