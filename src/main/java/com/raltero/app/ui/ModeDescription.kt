/*
 * Supplies a semantics block whose spoken description puts a fixed prefix before the current
 * mode's desc, read from the mode state each time the block runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.raltero.app.viewmodel.Mode

internal class ModeDescription(val mode: State<Mode>)

internal val ModeDescription.descriptionSemantics: SemanticsPropertyReceiver.() -> Unit
    get() = fun SemanticsPropertyReceiver.() {
        contentDescription = "当前模式说明：${mode.value.desc}"
    }
