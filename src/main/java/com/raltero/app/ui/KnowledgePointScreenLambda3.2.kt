package com.raltero.app.ui

/**
 * Shared no-arg callback whose invoke does nothing.
 */
internal object KnowledgePointScreenLambda3 : (() -> Unit) {
    override fun invoke() {
    }
}
