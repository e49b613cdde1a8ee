/*
 * Passes the string "生成" to TextKt.b with its third argument read from the composer, unless the
 * composer is skipping. The one stateless object in INSTANCE is shared.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextKt
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda7 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(TextButton: RowScope, composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 0x51) == 16 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // The third argument comes from m(i1_2.a) cast to ColorScheme and then its a field. A
            // value of any other type throws ClassCastException. 131066 is 4 below 131070; that is
            // bit 2, which lines up with the third argument, the only one set here.
            TextKt.b("生成", null, ((composer as ComposerImpl).m(i1_2.a) as ColorScheme).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda7()
    }
}
