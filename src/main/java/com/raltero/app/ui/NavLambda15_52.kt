package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

/**
 * Stateless like the other argument callbacks; it sets the argument type to String.
 */
object NavLambda15_52 : Lambda<Unit>(1), (NavArgumentBuilder) -> Unit {
    override fun invoke(value: NavArgumentBuilder) {
        value.type = NavType.StringType
    }
}
