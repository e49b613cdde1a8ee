/*
 * Composable content for the share dialog's dismiss control, wired to a callback that hides the
 * dialog.
 */
package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ShareToOrgDialogContent(private val showShareToOrgDialog: MutableState<Boolean>) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Reuse the same callback instance across recompositions.
        var onDismiss = composer!!.rememberedValue()
        // On first composition the slot holds Composer.Empty, so a callback is created and stored.
        // Later recompositions get the stored instance back, and it still holds the state passed
        // in at first composition.
        if (onDismiss === Composer.Empty) {
            onDismiss = HideShareDialogCallback(showShareToOrgDialog)
            composer.updateRememberedValue(onDismiss)
        }
        @Suppress("UNCHECKED_CAST")
        j_2.y(
            onDismiss as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ReportScreenSingletons.shareDismissContent,
            composer,
            805306374,
            510,
        )
    }
}
