/*
 * Takes a session id and a nullable question, and ignores both.
 */
package com.raltero.app.ui

internal object CommunicationSummaryLambda3 : Function2<String, String?, Unit> {
    override fun invoke(sessionId: String, initialQuestion: String?) {
    }
}
