package com.raltero.app.ui

/**
 * No-op callback used by SessionScreen.
 */
internal object SessionScreenLambda2: () -> Unit {
    /**
     * Intentionally empty, so invoking it has no effect. Being a single object, it is shared by
     * every caller.
     */
    override fun invoke() {}
}
