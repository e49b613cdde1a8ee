/*
 * Passes onDismiss and OrganizationScreenSingletons.joinDismissText to j_2.y with false as the
 * third argument; nothing else is stored or read.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class JoinByCodeDialog2(
    private val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0xb) == 2) {
            // The early return needs changed and 0xb to equal 2, as for 6, and impl.G() to be
            // true; with changed 3 the call always proceeds.
            val impl = composer as androidx.compose.runtime.n_2
            if (impl.G()) {
                impl.W()
                return
            }
        }
        androidx.compose.material3.j_2.y(
            onDismiss, null, false, null, null, null, null, null, null,
            OrganizationScreenSingletons.joinDismissText,
            composer,
            805306368,
            510
        )
    }
}
