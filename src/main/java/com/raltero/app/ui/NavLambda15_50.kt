/*
 * Configures a navigation argument to be typed as a String; as an object it holds no state and can
 * be shared.
 */
package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object NavLambda15_50 : Lambda<Unit>(1), (NavArgumentBuilder) -> Unit {
    override fun invoke(value: NavArgumentBuilder) {
        value.type = NavType.StringType
    }
}
