/*
 * Sets an accessibility description saying that capture is running and how often frames are
 * analyzed.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class VlmIntervalSemanticsLabel(
    private val captureIntervalSec: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // String concatenation inserts the number directly, so 5 is read as every 5 seconds.
        semantics.contentDescription = "截帧运行中，每" + captureIntervalSec + "秒分析一次"
    }
}
