/*
 * Emits one fixed heading string through TextKt.b with FontWeight.f in the sixth argument, unless
 * the composer is skipping. It is shared through INSTANCE.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
            return
        }
        FontWeight.b
        // 131038 is 32 below the 131070 used by the plain text lambdas. That is bit 5, which lines
        // up with the sixth argument, the only one set here.
        TextKt.b("\u5bfc\u5165沟通记录", null, 0L, 0L, null, FontWeight.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda1()
    }
}
