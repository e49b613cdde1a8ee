/*
 * Passes the fixed string "AI 智能切分" to TextKt.b as a RowScope body, unless the composer is
 * skipping. It is shared through INSTANCE.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda5 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(button: RowScope, composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 0x51) == 16 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // The RowScope receiver, named button, is passed in but the body makes only this one
            // call.
            TextKt.b("AI 智能切分", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda5()
    }
}
