/*
 * Keeps onDismiss, onConfirm and a changed value so that joinByCodeDialog can be called again with
 * the same callbacks.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class JoinByCodeDialog4(
    private val onDismiss: () -> Unit,
    private val onConfirm: (code: String) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed is unused; the stored one has bit 0 set, so 2 becomes 3.
        joinByCodeDialog(
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            composer = composer,
            changed = androidx.compose.runtime.o_2.r(this.changed or 1)
        )
    }
}
