/*
 * Shared callback object that does nothing and returns Unit each time it is invoked.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function0

internal data object DocumentScanHistoryScreenLambda1 : Function0<Unit> {
    override fun invoke() {
        return Unit
    }
}
