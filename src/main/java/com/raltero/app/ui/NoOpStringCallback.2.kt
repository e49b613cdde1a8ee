package com.raltero.app.ui

/**
 * Singleton that ignores its string; one shared instance, no per-use allocation.
 */
internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
