/*
 * Calls PlanEditDialog again with the captured plan, onDismiss and onSave. It ORs the stored
 * $changed with 1 and passes the result through updateChangedFlags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class PlanEditDialogContent(private val plan: Map<String, Any>?, private val onDismiss: () -> Unit, private val onSave: (Map<String, Any?>) -> Unit, private val `$changed`: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PlanEditDialog(plan, onDismiss, onSave, composer, updateChangedFlags(`$changed` or 1))
    }
}
