/*
 * Wraps a navigation callback as a function object forwarding every invocation unchanged.
 */
package com.raltero.app.ui

internal class SyncLearnAction(
    private val onNavigateToSyncLearn: () -> Unit,
) : () -> Unit {
    override fun invoke() { onNavigateToSyncLearn() }
}
