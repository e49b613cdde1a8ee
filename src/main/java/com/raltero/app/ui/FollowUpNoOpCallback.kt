package com.raltero.app.ui

/**
 * A single shared instance for places that need a (String) -> Unit callback but should do nothing.
 */
internal object FollowUpNoOpCallback : (String) -> Unit {
    // Ignores the value on purpose.
    override fun invoke(it: String) {
    }
}
