/*
 * Reloads data for the selected tab. Tab 1 loads the current organization's shared items inline
 * and suspends the caller until done. Tab 2 launches a page-1 record reload in the given scope
 * without waiting for it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun tabRecordsLoad(
    selectedTab: MutableState<Int>,
    orgState: State<OrgMembershipState>,
    sharedLoading: MutableState<Boolean>,
    sharedError: MutableState<String?>,
    scope: CoroutineScope,
    backend: BackendMarker,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    isSuperAdmin: MutableState<Boolean>,
    allRecords: MutableState<List<SessionRecord>>,
    currentPage: MutableState<Int>,
    hasMore: MutableState<Boolean>
) {
    // Tab 1 without an organization id matches neither branch, as does tab 0 or any other index,
    // so nothing loads.
    if (selectedTab.value == 1 && orgState.value.orgId.isNotEmpty()) {
        sharedLoading.value = true
        sharedError.value = null
        try {
            val orgId = orgState.value.orgId
            OrganizationManager.loadSharedItems(orgId)
        } catch (e: Exception) {
            // A null exception message falls back to fixed text, so the shared error is non-null
            // after any caught failure.
            sharedError.value = e.message ?: "加载失败"
        } finally {
            sharedLoading.value = false
        }
    } else if (selectedTab.value == 2) {
        scope.launch { loadRecords(backend, 1, loading, error, isSuperAdmin, selectedTab, orgState, allRecords, currentPage, hasMore) }
    }
}
