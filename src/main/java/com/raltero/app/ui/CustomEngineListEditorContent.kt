/*
 * Calls CustomEngineListEditor again with the engineType and onEngineChanged it captured whenever
 * Compose restarts this group.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

private class CustomEngineListEditorContent(private val engineType: String, private val onEngineChanged: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored, and the stored flags, with the low bit set, go
        // through updateChangedFlags.
        CustomEngineListEditor(engineType, onEngineChanged, composer, updateChangedFlags(this.changed or 1))
    }
}
