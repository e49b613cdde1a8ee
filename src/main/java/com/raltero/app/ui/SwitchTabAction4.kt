package com.raltero.app.ui

/** Click action that switches to tab 4. */
internal class SwitchTabAction4(private val switchTab: (Int) -> Unit) : () -> Unit {
    /**
     * Always passes 4 to the switchTab captured at construction.
     */
    override fun invoke() {
        switchTab(4)
    }
}
