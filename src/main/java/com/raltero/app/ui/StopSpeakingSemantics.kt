/*
 * Supplies a semantics block with a fixed screen-reader description meaning "stop reading aloud".
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object StopSpeakingSemantics

internal val StopSpeakingSemantics.semantics: SemanticsPropertyReceiver.() -> Unit
    get() = fun SemanticsPropertyReceiver.() {
        contentDescription = "停止朗读"
    }
