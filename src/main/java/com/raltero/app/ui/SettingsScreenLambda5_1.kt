/*
 * Nested composable created inside SettingsScreenLambda5. It hands onBack to j_2.p as the first
 * argument, together with navigationLambda3, or does no work when the composer reports a skip.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SettingsScreenLambda5_1(private val onBack: () -> Unit) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.j_2.p(onBack, null, false, null, null, NavigationLambdas.navigationLambda3, composer, 196608, 30)
    }
}
