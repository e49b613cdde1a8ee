/*
 * Sets a navigation argument's type to String; the object carries no state, so one instance can be
 * reused.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object NavLambda15_54 : Lambda<Unit>(1), (NavArgumentBuilder) -> Unit {
    override fun invoke(value: NavArgumentBuilder) {
        value.type = NavType.StringType
    }
}
