package com.raltero.app.ui

/**
 * Shared no-arg callback whose invoke does nothing.
 */
internal object KnowledgePointNoOpLambda3 : (() -> Unit) {
    override fun invoke() {
    }
}
