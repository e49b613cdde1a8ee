/*
 * Passes the fixed label "报告需求（选填）" to TextKt.b unless the composer is skipping. It takes no
 * receiver, so its arity is 2.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda10 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // The if/else form ends the invocation just as the early return does in the sibling
            // lambdas.
            TextKt.b("报告需求（选填）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda10()
    }
}
