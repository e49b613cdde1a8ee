/*
 * Semantics block that sets a node's accessibility content description to the button text it was
 * constructed with.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class ButtonTextSemantics(private val buttonText: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = buttonText
    }
}
