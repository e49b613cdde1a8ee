/*
 * Singleton Function0 whose invoke does nothing, usable wherever an action is required but no
 * effect is wanted.
 */
package com.raltero.app.ui

internal object CustomerServiceNoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
