/*
 * Wraps a title and content so a SummaryCard call can be passed as a no-argument composable.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class SummaryCardLambda(
    private val title: String,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SummaryCard(title) { content() }
    }

}
