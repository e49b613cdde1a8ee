/*
 * Allows null for the navigation argument this builder lambda is applied to.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

internal object NavigationKt_AppNavigation_15_116 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(it: NavArgumentBuilder) {
        it.nullable = true
    }
}
