/*
 * Builds accessibility semantics for one mode option, using its desc as the description and a
 * selected or unselected state found by comparing it with the selected-mode state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

import com.raltero.app.viewmodel.Mode

internal class ModeSemantics(val mode: Mode, val selectedMode: State<Mode>)

internal val ModeSemantics.semantics: SemanticsPropertyReceiver.() -> Unit
    get() = fun SemanticsPropertyReceiver.() {
        contentDescription = mode.desc
        stateDescription = if (selectedMode.value == mode) "已选中" else "未选中"
    }
