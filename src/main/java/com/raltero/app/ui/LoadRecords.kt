/*
 * Loads one page of session records, up to 100 at a time, and writes the outcome into Compose
 * state holders supplied by the caller. The endpoint is chosen from the admin flag, selected tab
 * and organization id. Loading is switched on and the old error cleared before the request, and
 * loading is switched off again on every exit path. Page 1 replaces the list and later pages
 * append to it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

internal suspend fun loadRecords(
    backend: BackendMarker,
    page: Int,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    isSuperAdmin: MutableState<Boolean>,
    selectedTab: MutableState<Int>,
    orgState: State<OrgMembershipState>,
    allRecords: MutableState<List<SessionRecord>>,
    currentPage: MutableState<Int>,
    hasMore: MutableState<Boolean>
) {
    loading.value = true
    error.value = null
    try {
        // Super admins get every record on tab index 2 or when they have no organization.
        // Otherwise a nonempty org id selects that organization's records, and anyone else sees
        // only their own.
        val result = if (isSuperAdmin.value && (selectedTab.value == 2 || orgState.value.orgId.isEmpty())) {
            (backend as CtyunBackendAdapter).getAdminAllSessionRecords(page, 100)
        } else if (orgState.value.orgId.isNotEmpty()) {
            (backend as CtyunBackendAdapter).getOrgSessionRecords(orgState.value.orgId, page, 100)
        } else {
            (backend as CtyunBackendAdapter).getMySessionRecords(page, 100)
        }

        result.onSuccess { response ->
            @Suppress("UNCHECKED_CAST")
            val resp = response as Map<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val sessions = resp["sessions"] as? List<Map<String, Any?>> ?: emptyList()
            // A missing or non-numeric total becomes 0, so hasMore ends up false.
            val total = (resp["total"] as? Number)?.toInt() ?: 0
            val newRecords = sessions.map { sessionToRecord(it) }

            if (page == 1) {
                allRecords.value = newRecords
            } else {
                allRecords.value = allRecords.value + newRecords
            }
            currentPage.value = page
            // With a total of 250, pages 1 and 2 give 200 < 250, so more remain. After page 3, 250
            // is not below 250, so hasMore becomes false.
            hasMore.value = allRecords.value.size < total
        }.onFailure { e -> error.value = e.message ?: "加载失败" }
    } catch (e: Exception) {
        // A thrown exception gets a different fallback message than a failed Result.
        error.value = e.message ?: "网络错误"
    } finally {
        // Runs after success, failure or a throw, so the loading indicator never stays on.
        loading.value = false
    }
}
