package com.raltero.app.ui

/**
 * Shared no-arg callback whose invoke does nothing.
 */
internal object KnowledgePointScreenLambda1 : (() -> Unit) {
    override fun invoke() {
    }
}
