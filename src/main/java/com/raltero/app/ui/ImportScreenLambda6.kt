/*
 * Passes the fixed string "重新粘贴" to TextKt.b as a RowScope body, unless the composer is skipping.
 * The single stateless object in INSTANCE is reused by every caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda6 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(OutlinedButton: RowScope, composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 0x51) == 16 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // The arguments match ImportScreenLambda5 exactly; only the string differs.
            TextKt.b("重新粘贴", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda6()
    }
}
