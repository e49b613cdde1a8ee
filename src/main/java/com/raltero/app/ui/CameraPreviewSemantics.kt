/*
 * Sets a fixed Chinese accessibility description announcing the live camera preview to
 * screen-reader users.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CameraPreviewSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "相机实时画面预览"
    }
}
