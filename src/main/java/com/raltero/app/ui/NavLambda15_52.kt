package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import kotlin.jvm.internal.Lambda

/**
 * Stateless like the other argument callbacks; it only calls a() on the builder.
 */
object NavLambda15_52 : Lambda<Unit>(1), (NavArgumentBuilder) -> Unit {
    override fun invoke(value: NavArgumentBuilder) {
        value.a()
    }
}
