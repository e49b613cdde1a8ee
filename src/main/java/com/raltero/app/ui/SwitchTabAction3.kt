package com.raltero.app.ui

/** Click action that switches to tab 3. */
internal class SwitchTabAction3(private val switchTab: (Int) -> Unit) : () -> Unit {
    /**
     * Always passes 3 to the switchTab captured at construction.
     */
    override fun invoke() {
        switchTab(3)
    }
}
