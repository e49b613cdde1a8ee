/*
 * Callable wrapper that forwards each invocation to onClick.
 */
package com.raltero.app.ui

private class PendingApprovalClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
