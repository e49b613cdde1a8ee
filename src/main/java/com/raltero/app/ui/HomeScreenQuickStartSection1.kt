/*
 * Click callback that forwards each call straight to the stored onStartClick.
 */
package com.raltero.app.ui

private class HomeScreenQuickStartSection1(
    val onStartClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
                onStartClick()
            }
}
