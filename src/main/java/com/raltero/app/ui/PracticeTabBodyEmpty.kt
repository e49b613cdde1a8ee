package com.raltero.app.ui

/**
 * 空的 () -> Unit lambda。
 */
object PracticeTabBodyEmpty : () -> Unit {
    /**
     * A single shared no-op object, so each use needs no allocation.
     */
    override fun invoke() = Unit
}
