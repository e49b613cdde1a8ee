/*
 * Maps a session summary to its title, the joinToString transform used for recent sessions.
 */
package com.raltero.app.ui

object SessionTitleSelector : (SessionSummary) -> CharSequence {
    override fun invoke(session: SessionSummary): String = session.title
}
