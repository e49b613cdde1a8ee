/*
 * Defers a call to createSubOrgDialog: parentOrgName, currentLevel, both callbacks and a changed
 * value are fixed at construction and handed back unchanged each time this is invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class CreateSubOrgDialog4(
    private val parentOrgName: String,
    private val currentLevel: Int,
    private val onDismiss: () -> Unit,
    private val onConfirm: (name: String, announcement: String?) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed parameter of invoke is not used; the captured one has bit 0 set before o_2.r
        // receives it, so 6 becomes 7.
        createSubOrgDialog(
            currentLevel = currentLevel,
            changed = androidx.compose.runtime.o_2.r(this.changed or 1),
            composer = composer,
            parentOrgName = parentOrgName,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}
