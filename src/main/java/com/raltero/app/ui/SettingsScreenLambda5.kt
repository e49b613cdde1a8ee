/*
 * Composable lambda that, unless the composer allows a skip, calls t_2.e with navigationLambda2
 * and a nested composable made by l_2.v from SettingsScreenLambda5_1. That nested composable wraps
 * the same onBack callback this class holds.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SettingsScreenLambda5(private val onBack: () -> Unit) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // On the skip path the method returns right after skipToGroupEnd, so onBack is not
            // passed on during that call.
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.t_2.e(
            NavigationLambdas.navigationLambda2,
            null,
            kotlin.jvm.internal.l_2.v(composer, 107574960, SettingsScreenLambda5_1(onBack)),
            null,
            null,
            null,
            composer,
            390,
            122
        )
    }
}
