/*
 * Sets the capture toggle's accessibility description, with stop wording while capturing and start
 * wording otherwise.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * The flag is fixed for each instance, so callers build a new one when the capture state changes.
 */
internal class VlmCaptureSemanticsLabel(
    private val isScreenCapturing: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val value = if (isScreenCapturing) "停止实时截帧" else "开始实时截帧"
        semantics.contentDescription = value
    }
}
