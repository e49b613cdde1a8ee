/*
 * Refreshes the record list and the organization's shared items in one call. Page 1 of the records
 * is launched in the given scope and is not awaited. Shared items load in the caller's coroutine
 * and report through their own loading and error flags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun sharedRecordsLoad(
    scope: CoroutineScope,
    backend: BackendMarker,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    isSuperAdmin: MutableState<Boolean>,
    selectedTab: MutableState<Int>,
    orgState: State<OrgMembershipState>,
    allRecords: MutableState<List<SessionRecord>>,
    currentPage: MutableState<Int>,
    hasMore: MutableState<Boolean>,
    sharedLoading: MutableState<Boolean>,
    sharedError: MutableState<String?>
) {
    scope.launch { loadRecords(backend, 1, loading, error, isSuperAdmin, selectedTab, orgState, allRecords, currentPage, hasMore) }
    // With no organization id, only the record reload runs and the shared loading and error flags
    // are left as they were.
    if (orgState.value.orgId.isEmpty()) return
    sharedLoading.value = true
    sharedError.value = null
    try {
        val orgId = orgState.value.orgId
        OrganizationManager.loadSharedItems(orgId)
    } catch (e: Exception) {
        sharedError.value = e.message ?: "加载失败"
    } finally {
        // Runs after both success and failure, so the shared loading flag never stays true once
        // the load ends.
        sharedLoading.value = false
    }
}
