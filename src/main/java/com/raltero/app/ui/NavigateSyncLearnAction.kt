/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateSyncLearnAction(private val onNavigateToSyncLearn: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToSyncLearn() } }
