/*
 * Marks a navigation argument as string-typed when applied to its builder. The object is
 * stateless, so one instance serves every use.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configuration block for a navigation argument. */
object NavArgumentBlock12 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
            builder.type = NavType.StringType
        }
}
