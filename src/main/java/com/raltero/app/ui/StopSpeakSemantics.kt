package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.t_2

/**
 * An object suffices because the text is fixed and holds no state.
 */
private object StopSpeakSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        t_2.k(semantics, "停止播报")
    }
}
