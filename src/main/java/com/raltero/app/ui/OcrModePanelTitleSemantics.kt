/*
 * Supplies a semantics block that gives an element a fixed screen-reader description meaning "take
 * a photo to recognise text".
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object OcrModePanelTitleSemantics

internal val OcrModePanelTitleSemantics.semantics: SemanticsPropertyReceiver.() -> Unit
    get() = fun SemanticsPropertyReceiver.() {
        contentDescription = "拍照识别文字"
    }
