/*
 * Holds an organization, onDismiss, onRegenerate and a changed value so that inviteCodeDialog can
 * be called again later with exactly these arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.Organization

internal class InviteCodeDialog3(
    private val org: Organization,
    private val onDismiss: () -> Unit,
    private val onRegenerate: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The invoke parameter changed is ignored; the stored one is used with bit 0 forced on, so
        // 4 becomes 5.
        inviteCodeDialog(
            org = org,
            onDismiss = onDismiss,
            onRegenerate = onRegenerate,
            composer = composer,
            changed = androidx.compose.runtime.o_2.r(this.changed or 1)
        )
    }
}
