/*
 * Passes onDismiss and OrganizationScreenSingletons.inviteDismissText to j_2.y, with false as the
 * third argument; the class keeps no state beyond the callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class InviteCodeDialog1(
    private val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0xb) == 2) {
            // Reached only when changed masked with 0xb is 2, as for 2 or 6 (6 and 11 = 2) but not
            // for 3 or 10; the early return also needs impl.G() to be true, otherwise drawing goes
            // on.
            val impl = composer as androidx.compose.runtime.n_2
            if (impl.G()) {
                impl.W()
                return
            }
        }
        androidx.compose.material3.j_2.y(
            onDismiss, null, false, null, null, null, null, null, null,
            OrganizationScreenSingletons.inviteDismissText,
            composer,
            805306368,
            510
        )
    }
}
