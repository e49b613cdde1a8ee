package com.raltero.app.ui

/**
 * Singleton callback that does nothing when invoked; one shared instance, no state.
 */
internal object NoOpAction : () -> Unit { override operator fun invoke() {} }
