/*
 * Per-index item content for the session list. It looks up the session at the index, builds its
 * open, delete and report handlers, and then draws sessionCard with them. Each handler is
 * remembered with its captured inputs as keys, so it is rebuilt only when those inputs change.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.data.Session

class SessionItemsLambda(
    private val filteredSessions: List<Session>,
    private val onOpenReport: (String) -> Unit,
    private val onOpenSession: (String) -> Unit,
    private val sessionToDelete: MutableState<Session?>
) {

    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // The index must lie within filteredSessions, or this lookup throws.
        val session = filteredSessions[index]
        val onOpen = remember(session, onOpenReport, onOpenSession) { SessionOpenLambda(session, onOpenReport, onOpenSession) }
        val onDelete = remember(session) { SessionDeleteLambda(session, sessionToDelete) }
        val onReport = remember(onOpenReport, session) { SessionReportLambda(onOpenReport, session) }

        sessionCard(session, onOpen, onDelete, onReport)
    }
}
