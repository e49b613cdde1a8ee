package com.raltero.app.ui

// No-op default for onBack.
internal object AdminMemberUpgradeScreen1 : () -> Unit {
    /**
     * Does nothing, for callers that have no back action to pass.
     */
    override fun invoke() {}
}
