/*
 * A second singleton no-op callback, with the same behaviour as the first.
 */
package com.raltero.app.ui

internal object ScriptCardScreenLambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
