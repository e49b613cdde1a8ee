/*
 * Captures a function key's label, click handler, layout modifier, active flag and height, and
 * each time it is invoked as a composable lambda calls FunctionKey with those same values, leaving
 * composer and changed unused.
 */
package com.raltero.app.remote.ui

internal class SimpleKeyboardKt_FunctionKey_2(
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val isActive: Boolean,
    private val height: Float,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        FunctionKey(
            text = this.text,
            onClick = this.onClick,
            modifier = this.modifier,
            isActive = this.isActive,
            height = this.height,
        )
    }
}
