/*
 * Captures the arguments and flags of one MouseQuickButton call so the composer can repeat that
 * call unchanged on recomposition.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * MouseQuickButton 的重组回调，使用原参数重新调用 MouseQuickButton
 */
internal class MouseQuickButtonContent(
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val isSecondary: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags gets bit 0 set and passes through updateChangedFlags, while
        // defaultFlags is forwarded as captured. The incoming changed value is not read.
        MouseQuickButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            isSecondary = isSecondary,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
