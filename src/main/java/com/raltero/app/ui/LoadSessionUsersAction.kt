/*
 * Starts loading session users as a no-argument callback. It checks access first, then launches
 * loadSessionUsers in the given scope. That function receives the loading, error, result and
 * dialog states to update.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadSessionUsersAction(
    private val scope: CoroutineScope,
    private val orgState: State<OrgMembershipState>,
    private val isSuperAdmin: androidx.compose.runtime.MutableState<Boolean>,
    private val backend: BackendMarker,
    private val usersLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val usersError: androidx.compose.runtime.MutableState<String?>,
    private val sessionUsers: androidx.compose.runtime.MutableState<List<SessionUserInfo>>,
    private val showUsersDialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // This runs only when an organization id is set or the user is a super admin. Otherwise
        // the call does nothing and no state changes.
        if (orgState.value.orgId.isNotEmpty() || isSuperAdmin.value) {
            scope.launch {
                loadSessionUsers(backend, usersLoading, usersError, orgState, sessionUsers, showUsersDialog)
            }
        }
    }
}
