/*
 * Click handler that passes its session's id to onOpenReport, whatever the session status.
 */
package com.raltero.app.ui

import com.raltero.app.data.Session

class SessionReportLambda(
    private val onOpenReport: (String) -> Unit,
    private val session: Session
) : () -> Unit {

    override operator fun invoke() {
        onOpenReport(session.id)
    }
}
