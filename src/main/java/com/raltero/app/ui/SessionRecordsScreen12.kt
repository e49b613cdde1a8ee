/*
 * Draws the session records screen from state holders supplied by its caller and picks one of two
 * layouts. A personal organization viewed by someone who is not a super admin gets a single column
 * with two record counts, an optional error card, and then a spinner, an empty message or the
 * record list. Everyone else gets a tab row whose index selects the records view (0 or 2) or the
 * shared items view (1). The class only reads the states it holds and passes them, with the
 * coroutine scope and backend, to action objects and child composables. Paging follows scroll
 * position: nearing the list's end calls loadMoreRecords while more pages remain and no load is
 * running.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.OrgShareItem
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Every piece of screen state comes in through the constructor, so the caller owns it and this
 * class never creates state of its own. The same MutableState instances are handed to the actions
 * and lists built in invoke, so a change made by one child shows up in every other place that
 * reads that state.
 */
class SessionRecordsScreen12(
    private val orgState: State<OrgMembershipState>,
    private val isSuperAdmin: MutableState<Boolean>,
    private val records: MutableState<List<SessionRecord>>,
    private val allRecords: MutableState<List<SessionRecord>>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val selectedSessionId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val context: Context,
    private val sessionDetail: MutableState<SessionDetail?>,
    private val showAdminView: Boolean,
    private val selectedTab: MutableState<Int>,
    private val selectedMemberName: MutableState<String?>,
    private val timeRangeFilter: MutableState<TimeRangeFilter>,
    private val usersLoading: MutableState<Boolean>,
    private val usersError: MutableState<String?>,
    private val sessionUsers: MutableState<List<SessionUserInfo>>,
    private val showUsersDialog: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val currentPage: MutableState<Int>,
    private val sharedItems: State<List<OrgShareItem>>,
    private val sharedLoading: MutableState<Boolean>,
    private val sharedError: MutableState<String?>,
    private val cancelingShareId: MutableState<String?>
) {
    /**
     * Recomposes whenever any state read here changes, such as orgState, the tab index, filters,
     * records or the loading flags. The caller's padding is applied before any content so nothing
     * sits under its bars.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // TopCenter keeps the width-capped column centred horizontally on screens wider than its
        // 600dp limit.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopCenter
        ) {
            // Super admins always get the tabbed layout, even inside a personal organization; only
            // a non-admin personal user gets the simple list.
            if (orgState.value.isPersonal && !isSuperAdmin.value) {
                // widthIn comes before fillMaxWidth, so the column fills the screen up to 600dp
                // and stops there.
                Column(
                    modifier = Modifier
                        .widthIn(max = 600.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Summary card for the personal layout; it shows the two counts side by side
                    // with nothing else.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                        )
                    ) {
                        // SpaceBetween pushes the first count to the left edge and the second to
                        // the right edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The first count is the size of records and the second is the size of
                            // allRecords; the two lists can differ in length, so the numbers need
                            // not match.
                            Text("${records.value.size}")
                            Text("${allRecords.value.size}")
                        }
                    }

                    // The error card appears above the list, not in place of it, so records
                    // already loaded stay visible when an error is set.
                    if (error.value != null) {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
                            )
                        ) {
                            // The elvis is needed because error.value is read through the state
                            // interface and cannot be smart-cast after the null check; it only
                            // matters if the value changes between the two reads.
                            Text(error.value ?: "", color = MaterialTheme.colorScheme.error)
                        }
                    }
                    // The spinner shows only while the first load runs; once allRecords has
                    // entries, a later load leaves the list on screen.
                    if (loading.value && allRecords.value.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    } else if (allRecords.value.isEmpty()) {
                        // Reached when loading is false and allRecords is empty.
                        EmptyState(
                            icon = Icons.Default.Forum,
                            title = "暂无沟通记录",
                            subtitle = "开始对话后，沟通记录将显示在这里"
                        )
                    } else {
                        // The personal list has no remembered scroll state and no paging hook, so
                        // it never asks for more pages.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            reverseLayout = false
                        ) {
                            // Called without error and selectedTab, unlike the tabbed layout's
                            // call below.
                            RecordsLazyList(
                                records = records,
                                selectedSessionId = selectedSessionId,
                                coroutineScope = scope,
                                backend = backend,
                                loadingDetail = detailLoading,
                                detailError = detailError,
                                context = context,
                                selectedLocalSessionItem = sessionDetail,
                                remoteLoading = loading
                            )
                        }
                    }
                }
            } else {
                // Tabbed layout for organization members and super admins, width-capped like the
                // personal column.
                Column(
                    modifier = Modifier
                        .widthIn(max = 600.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tab index is read once per composition, so the tab row, the filter bar
                    // condition and the when below all use the same value within a single pass.
                    val effectiveTab = selectedTab.value
                    // Values outside 0 to 2 still reach TabRow here, but the when below has no
                    // branch for them, so only the tab row would show.
                    TabRow(
                        selectedTabIndex = effectiveTab,
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.primary
                    ) {
                        // The TabsContent object is built and invoked at once inside the tab slot;
                        // it receives isSuperAdmin along with the selected tab.
                        TabsContent(
                            selectedTab = selectedTab,
                            isSuperAdmin = isSuperAdmin
                        )()
                    }

                    // The filter bar needs three things together: a records tab (0 or 2), admin
                    // view, and at least one active filter. For example, with a member selected
                    // and the range at ALL, the bar shows; with no member and ALL, it stays
                    // hidden.
                    if ((effectiveTab == 0 || effectiveTab == 2) && showAdminView &&
                        (selectedMemberName.value != null || timeRangeFilter.value != TimeRangeFilter.ALL)
                    ) {
                        // remember without keys keeps one action instance for as long as this
                        // filter branch stays in composition. It works because each action holds
                        // the MutableState itself and not its current value.
                        val clearUser = remember {
                            ClearUserAction(selectedUser = selectedMemberName)
                        }

                        // Holds only the time range state, so clearing the date leaves the
                        // selected member as it is.
                        val clearDate = remember {
                            ResetTimeRangeFilter(timeRangeFilter = timeRangeFilter)
                        }

                        // Gets both the member state and the time range state so a single tap can
                        // clear them together.
                        val clearUserAndDate = remember {
                            ClearUserAndDateAction(
                                selectedUser = selectedMemberName,
                                dateRangeFilter = timeRangeFilter
                            )
                        }

                        // Receives the current values for display and the remembered actions as
                        // its click handlers.
                        FilterBar(
                            selectedUser = selectedMemberName.value,
                            dateRangeFilter = timeRangeFilter.value,
                            onClearUser = clearUser,
                            onClearDate = clearDate,
                            onClearAll = clearUserAndDate
                        )
                    }

                    // Tabs 0 and 2 share one records view; tab 1 shows shared items.
                    when (effectiveTab) {
                        0, 2 -> {
                            // Without admin view, the records tabs show a lock message, and no
                            // list or paging is set up.
                            if (!showAdminView) {
                                EmptyState(
                                    icon = Icons.Default.Lock,
                                    title = "仅管理员可查看",
                                    subtitle = "请联系组织管理员查看沟通记录"
                                )
                            } else {
                                // The summary card is clickable. The LoadSessionUsersAction
                                // receives the user loading, error, list and dialog states, and it
                                // is built anew on each recomposition because it is not
                                // remembered.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp)
                                        .clickable(
                                            onClick = LoadSessionUsersAction(
                                                scope = scope,
                                                orgState = orgState,
                                                isSuperAdmin = isSuperAdmin,
                                                backend = backend,
                                                usersLoading = usersLoading,
                                                usersError = usersError,
                                                sessionUsers = sessionUsers,
                                                showUsersDialog = showUsersDialog
                                            )
                                        ),
                                    shape = RoundedCornerShape(16.dp),
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                                    )
                                ) {
                                    // The card's content also receives the selected tab, the admin
                                    // flag and the organization state along with both record
                                    // lists.
                                    SessionRecordsCardContent(selectedTab, isSuperAdmin, orgState, records, allRecords)
                                }
                                // Same error card as the personal layout, placed between the
                                // summary card and the list.
                                if (error.value != null) {
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
                                        )
                                    ) {
                                        Text(error.value ?: "", color = MaterialTheme.colorScheme.error)
                                    }
                                }
                                // This remembered list state is shared by the LazyColumn below and
                                // the paging effect, which is how the effect can see scroll
                                // position.
                                val scrollState = rememberLazyListState()
                                // Requests the next page once the list is scrolled close to its end
                                LaunchedEffect(scrollState, hasMore.value, loading.value) {
                                    // LaunchedEffect restarts when hasMore or loading changes, and
                                    // each restart collects this flow again. A list still near its
                                    // end after a page arrives therefore emits true again and can
                                    // ask for the next page.
                                    snapshotFlow {
                                        // An empty or not yet laid out list has no visible items
                                        // and counts as index 0.
                                        val lastVisibleItemIndex =
                                            scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                                        // The threshold uses allRecords, while the LazyColumn
                                        // shows records. Example: with 20 entries in allRecords,
                                        // the value turns true once item 18 is visible. With an
                                        // empty allRecords, 0 >= -2 is true.
                                        lastVisibleItemIndex >= allRecords.value.size - 2
                                    }
                                        .distinctUntilChanged()
                                        .collect { isNearEnd ->
                                            if (isNearEnd && hasMore.value && loading.value != true) {
                                                // Receives currentPage, allRecords, hasMore, loading
                                                // and error. The tab and organization state also go
                                                // along, so the request can take the current view
                                                // into account.
                                                loadMoreRecords(
                                                    coroutineScope = scope,
                                                    backend = backend,
                                                    currentPage = currentPage,
                                                    allRecords = allRecords,
                                                    hasMore = hasMore,
                                                    loading = loading,
                                                    error = error,
                                                    isSuperAdmin = isSuperAdmin,
                                                    selectedTab = selectedTab,
                                                    organizationState = orgState
                                                )
                                            }
                                        }
                                }
                                // Because the list uses scrollState, the paging effect above
                                // reacts to the user scrolling it.
                                LazyColumn(
                                    modifier = Modifier.fillMaxWidth(),
                                    state = scrollState,
                                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // The tabbed list also passes error and selectedTab, which the
                                    // personal list does not.
                                    RecordsLazyList(
                                        records = records,
                                        selectedSessionId = selectedSessionId,
                                        coroutineScope = scope,
                                        backend = backend,
                                        loadingDetail = detailLoading,
                                        detailError = detailError,
                                        context = context,
                                        selectedLocalSessionItem = sessionDetail,
                                        remoteLoading = loading,
                                        error = error,
                                        selectedTab = selectedTab
                                    )
                                }
                            }
                        }
                        // Shared items are shown from plain values, so this tab recomposes when
                        // any of those states change. CancelShareHandler gets cancelingShareId and
                        // orgState, and SessionItemClickHandler gets the detail states that the
                        // records list also uses, so opening a conversation from either tab fills
                        // the same sessionDetail.
                        1 -> SharedItemsTab(
                            sharedItems = sharedItems.value,
                            isLoading = sharedLoading.value,
                            error = sharedError.value,
                            cancelingShare = cancelingShareId.value,
                            onCancel = CancelShareHandler(
                                scope = scope,
                                cancelingShareId = cancelingShareId,
                                orgState = orgState
                            ),
                            onViewConversation = SessionItemClickHandler(
                                selectedSessionId = selectedSessionId,
                                scope = scope,
                                backend = backend,
                                detailLoading = detailLoading,
                                detailError = detailError,
                                context = context,
                                sessionDetail = sessionDetail
                            )
                        )
                    }
                }
            }
        }
    }
}
