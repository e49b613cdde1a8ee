/*
 * When invoked, this callback passes tab index 2 to the supplied switchTab function.
 */
package com.raltero.app.ui

class OverviewTabSwitchTab2(
    private val switchTab: (Int) -> Unit
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        switchTab(2)
    }
}
