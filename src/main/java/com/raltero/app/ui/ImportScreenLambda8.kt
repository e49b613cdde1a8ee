/*
 * Passes the text from e_2.h for R.string.action_cancel to TextKt.b as a RowScope body, unless the
 * composer is skipping. It is shared through INSTANCE.
 */
package com.raltero.app.ui

import androidx.camera.core.e_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.R
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda8 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(TextButton: RowScope, composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 0x51) == 16 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // The text is looked up through e_2.h with the composer rather than given as a
            // literal. For that reason the first int argument is 0, where the literal-string
            // lambdas such as ImportScreenLambda9 pass 6.
            TextKt.b(e_2.h(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda8()
    }
}
