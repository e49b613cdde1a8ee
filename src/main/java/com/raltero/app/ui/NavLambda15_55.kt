package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import kotlin.jvm.internal.Lambda

/**
 * Same body as the other argument callbacks: it calls a() on the builder.
 */
object NavLambda15_55 : Lambda<Unit>(1), (NavArgumentBuilder) -> Unit {
    override fun invoke(value: NavArgumentBuilder) {
        value.a()
    }
}
