/*
 * Stateless semantics block held as a single shared object; it gives the stop-speaking control a
 * fixed accessibility description.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

internal object StopSpeakSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "停止播报"
    }
}
