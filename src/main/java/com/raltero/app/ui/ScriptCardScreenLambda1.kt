/*
 * Singleton callback whose invoke does nothing when called.
 */
package com.raltero.app.ui

internal object ScriptCardScreenLambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
