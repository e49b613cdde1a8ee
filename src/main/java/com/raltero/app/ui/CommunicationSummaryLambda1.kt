/*
 * A callback that takes no arguments and does nothing.
 */
package com.raltero.app.ui

internal object CommunicationSummaryLambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
