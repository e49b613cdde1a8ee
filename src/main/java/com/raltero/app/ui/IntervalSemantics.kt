/*
 * Semantics block for one interval option: it announces the option's seconds and marks it as
 * selected only when it equals the current capture interval.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

internal class IntervalSemantics(private val sec: Int, private val captureIntervalSec: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "截帧间隔${sec}秒"
        // With sec 5 and captureIntervalSec 5 the option reads as selected; with
        // captureIntervalSec 10 it reads as not selected.
        semantics.stateDescription = if (captureIntervalSec == sec) "已选中" else "未选中"
    }
}
