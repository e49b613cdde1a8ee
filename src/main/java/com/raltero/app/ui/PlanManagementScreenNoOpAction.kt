/*
 * Shared singleton callback whose invoke does nothing when called.
 */
package com.raltero.app.ui

private object PlanManagementScreenNoOpAction : () -> Unit {
    override fun invoke() {}
}
