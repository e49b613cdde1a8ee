/*
 * Loads up to 20 completed sessions of the current user from the local database into the history
 * list, for organization accounts only; any failure is logged and leaves the list unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.Session
import com.raltero.app.engine.backend.BackendFactory
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun loadHistorySessions(
    orgState: State<OrgMembershipState>,
    historySessions: MutableState<List<Session>>
) {
    if (orgState.value.isPersonal) return

    try {
        // The backend client's user id wins, and the cloud service id fills in when that chain is
        // null.
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        val db = RalteRoApp.instance.database
        val allSessions = db.sessionDao().getCompletedSessionsForUser(userId)

        historySessions.value = allSessions.take(20)
    } catch (e: Exception) {
        // Cancellation is rethrown so the caller's coroutine still stops.
        if (e is CancellationException) throw e
        Log.w("HistorySessions", "Failed to load history sessions", e)
    }
}
