/*
 * A callback that does nothing, used where completion needs no follow-up.
 */
package com.raltero.app.ui

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
