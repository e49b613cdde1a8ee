/*
 * When invoked, this callback passes tab index 1 to the supplied switchTab function.
 */
package com.raltero.app.ui

class OverviewTabSwitchTab1(
    private val switchTab: (Int) -> Unit
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        switchTab(1)
    }
}
