/*
 * Fetches the members of the current organization, converts each entry into SessionUserInfo and
 * opens the users dialog once the list is stored. Its own loading and error holders follow the
 * same set, try, reset pattern as the record loader, so the two do not interfere.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

internal suspend fun loadSessionUsers(
    backend: BackendMarker,
    usersLoading: MutableState<Boolean>,
    usersError: MutableState<String?>,
    orgState: State<OrgMembershipState>,
    sessionUsers: MutableState<List<SessionUserInfo>>,
    showUsersDialog: MutableState<Boolean>
) {
    usersLoading.value = true
    usersError.value = null
    try {
        val result = (backend as CtyunBackendAdapter).getSessionUsers(orgState.value.orgId)
        result.onSuccess { response ->
            @Suppress("UNCHECKED_CAST")
            val resp = response as Map<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val members = resp["members"] as? List<Map<String, Any?>> ?: emptyList()
            // Each missing or mistyped field falls back: empty user id, name "未知", no records,
            // role "member", count 0, empty last-active text.
            sessionUsers.value = members.map { m ->
                SessionUserInfo(
                    m["userId"] as? String ?: "",
                    m["memberName"] as? String ?: "未知",
                    m["hasRecords"] as? Boolean ?: false,
                    m["role"] as? String ?: "member",
                    (m["sessionCount"] as? Number)?.toInt() ?: 0,
                    m["lastActiveAtStr"] as? String ?: ""
                )
            }
            // Set only after the list is assigned, so the dialog opens on fresh data. A failure
            // leaves it closed and only sets usersError.
            showUsersDialog.value = true
        }.onFailure { e -> usersError.value = e.message ?: "查询失败" }
    } catch (e: Exception) {
        usersError.value = e.message ?: "网络错误"
    } finally {
        usersLoading.value = false
    }
}
