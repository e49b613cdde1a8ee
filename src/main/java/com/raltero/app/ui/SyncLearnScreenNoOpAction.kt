/*
 * Stateless singleton action whose invoke does nothing and returns Unit, for places that need a
 * no-op callback.
 */
package com.raltero.app.ui

internal object SyncLearnScreenNoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
