/*
 * Click handler forwarding each call to the bill navigation callback.
 */
package com.raltero.app.ui

internal class BillClick(
    private val onNavigateToBill: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigateToBill()
    }
}
