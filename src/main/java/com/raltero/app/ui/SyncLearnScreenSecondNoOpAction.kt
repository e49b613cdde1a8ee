/*
 * Stateless singleton whose invoke does nothing and returns Unit, the same behavior as
 * SyncLearnScreenNoOpAction.
 */
package com.raltero.app.ui

internal object SyncLearnScreenSecondNoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
