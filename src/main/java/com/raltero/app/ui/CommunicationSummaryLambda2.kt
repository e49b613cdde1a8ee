/*
 * Takes a report id and ignores it, so calling it has no effect.
 */
package com.raltero.app.ui

internal object CommunicationSummaryLambda2 : Function1<String, Unit> {
    override fun invoke(reportId: String) {
    }
}
