package com.raltero.app.ui

/**
 * Click handler that only forwards to the sync-learn navigation callback.
 */
class SyncLearnAction(
    private val onNavigateToSyncLearn: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigateToSyncLearn()
    }
}
