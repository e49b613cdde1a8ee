/*
 * Function object whose invoke simply calls the held onNavigateToCommSummary callback.
 */
package com.raltero.app.ui

class CommSummaryNavLambda(private val onNavigateToCommSummary: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToCommSummary()
    }
}
