/*
 * Supplies a semantics block that gives an element a fixed screen-reader description meaning "open
 * the map to view the current location".
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object MapDescription

internal val MapDescription.descriptionSemantics: SemanticsPropertyReceiver.() -> Unit
    get() = fun SemanticsPropertyReceiver.() {
        contentDescription = "打开地图查看当前位置"
    }
