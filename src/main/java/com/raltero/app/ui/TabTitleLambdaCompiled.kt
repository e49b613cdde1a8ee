package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

/**
 * Draws the tab label from title alone; every other argument is null or zero.
 */
internal class TabTitleLambdaCompiled(
    private val title: String
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // Returns without drawing only when the 0xb bits of changed are exactly 2 and G() holds.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        g8_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }

}
