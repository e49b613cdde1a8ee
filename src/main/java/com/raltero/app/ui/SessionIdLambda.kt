/*
 * Maps a list index to that session's id, and an index outside filteredSessions throws.
 */
package com.raltero.app.ui

import com.raltero.app.data.Session

class SessionIdLambda(
    private val filteredSessions: List<Session>
) : (Int) -> Any {

    override operator fun invoke(index: Int): Any = filteredSessions[index].id
}
