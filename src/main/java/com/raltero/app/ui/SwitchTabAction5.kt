package com.raltero.app.ui

/** Click action that switches to tab 5. */
internal class SwitchTabAction5(private val switchTab: (Int) -> Unit) : () -> Unit {
    /**
     * Always passes 5 to the switchTab captured at construction.
     */
    override fun invoke() {
        switchTab(5)
    }
}
