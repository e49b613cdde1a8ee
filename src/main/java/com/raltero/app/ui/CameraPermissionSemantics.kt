/*
 * Sets a fixed Chinese accessibility description telling screen-reader users that camera
 * permission is needed for visual guidance.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CameraPermissionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "需要相机权限以使用视觉引导"
    }
}
