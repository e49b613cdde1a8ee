/*
 * Wraps a label and value so a BigStat call can be passed as a composable function value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class BigStatLambda(
    private val label: String,
    private val value: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BigStat(label, value)
    }

}
