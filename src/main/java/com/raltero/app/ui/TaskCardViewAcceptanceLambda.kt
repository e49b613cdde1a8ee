/*
 * Forwards each invocation to the captured onViewAcceptance callback and does nothing else.
 */
package com.raltero.app.ui

internal class TaskCardViewAcceptanceLambda(
    private val onViewAcceptance: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onViewAcceptance()
    }
}
