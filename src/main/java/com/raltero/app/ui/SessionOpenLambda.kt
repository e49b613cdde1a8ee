/*
 * Click handler that routes by status: a "completed" or "archived" session opens its report, and
 * any other status reopens the session, both by id.
 */
package com.raltero.app.ui

import com.raltero.app.data.Session

class SessionOpenLambda(
    private val session: Session,
    private val onOpenReport: (String) -> Unit,
    private val onOpenSession: (String) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        if (session.status == "completed" || session.status == "archived") {
            onOpenReport(session.id)
        } else {
            onOpenSession(session.id)
        }
    }
}
