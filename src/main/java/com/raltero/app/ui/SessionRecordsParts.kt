/*
 * Shows the cloud session records: SessionRecordsScreen keeps every piece of screen state in
 * remembered holders and passes the holders themselves, not their values, to the list, top bar,
 * filter sheet and dialogs, so each part can write back. A LaunchedEffect keyed on the tab and the
 * organisation id loads data, and each recomposition filters allRecords by member and time range
 * into records. Setting selectedSessionId switches the scaffold from the list to the detail
 * states, and clearing it returns to the list. The helpers turn backend maps into SessionRecord
 * and SessionDetail and draw the cards, the shared-items tab and the upload-status list.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.OrgShareItem
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The session-records screen (route session-records): the state holders and the parts that the
// body SessionRecordsScreen12 calls and no file declares.

/** The cloud session records of the user, the organisation or (super admin) the whole platform. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionRecordsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The backend is looked up once per time the screen enters composition, and every later load
    // reuses it.
    val backend = remember { BackendFactory.getBackend(context) }
    // orgId from this state is a key of the load effect, so switching organisation reloads the
    // current tab.
    val orgState = OrganizationManager.membershipStateFlow.collectAsState()
    val isSuperAdmin = remember { mutableStateOf(false) }
    val allRecords = remember { mutableStateOf(emptyList<SessionRecord>()) }
    val selectedMemberName = remember { mutableStateOf<String?>(null) }
    val timeRangeFilter = remember { mutableStateOf(TimeRangeFilter.ALL) }
    val records = remember { mutableStateOf(emptyList<SessionRecord>()) }
    // Recomputed on every recomposition, so a filter change takes effect at once without
    // reloading. A null member accepts every member; a set name keeps only records whose
    // memberName equals it exactly.
    records.value = allRecords.value.filter { (selectedMemberName.value == null || it.memberName == selectedMemberName.value) && inTimeRange(it, timeRangeFilter.value) }
    val exporting = remember { mutableStateOf(false) }
    val showFilterSheet = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val selectedSessionId = remember { mutableStateOf<String?>(null) }
    val detailLoading = remember { mutableStateOf(false) }
    val detailError = remember { mutableStateOf<String?>(null) }
    val sessionDetail = remember { mutableStateOf<SessionDetail?>(null) }
    val selectedTab = remember { mutableStateOf(0) }
    val usersLoading = remember { mutableStateOf(false) }
    val usersError = remember { mutableStateOf<String?>(null) }
    val sessionUsers = remember { mutableStateOf(emptyList<SessionUserInfo>()) }
    val showUsersDialog = remember { mutableStateOf(false) }
    // The paging pair: currentPage starts at 1, which matches the page the effect requests for tab
    // 0, and hasMore is written by loadRecords.
    val hasMore = remember { mutableStateOf(false) }
    val currentPage = remember { mutableStateOf(1) }
    val sharedItems = OrganizationManager.sharedItemsFlow.collectAsState()
    val sharedLoading = remember { mutableStateOf(false) }
    val sharedError = remember { mutableStateOf<String?>(null) }
    val cancelingShareId = remember { mutableStateOf<String?>(null) }
    // The admin layout is used either for an organisation admin or for a user whose local role is
    // "admin".
    val showAdminView = orgState.value.isAdmin || isSuperAdmin.value

    // The effect runs again whenever the tab or the org id changes, and it cancels any run still
    // in progress. The role is read again first, so isSuperAdmin is current before a load uses it.
    // A user missing from the local database gives null, which counts as not an admin.
    LaunchedEffect(selectedTab.value, orgState.value.orgId) {
        isSuperAdmin.value = RalteRoApp.instance.database.userDao().getUser(CloudService.userId)?.role == "admin"
        // Tab 0 always restarts at page 1. Other tabs go through tabRecordsLoad, which also gets
        // the shared-items loading and error holders.
        if (selectedTab.value == 0) loadRecords(backend, 1, loading, error, isSuperAdmin, selectedTab, orgState, allRecords, currentPage, hasMore)
        else tabRecordsLoad(selectedTab, orgState, sharedLoading, sharedError, scope, backend, loading, error, isSuperAdmin, allRecords,
            currentPage, hasMore)
    }

    // Back from a detail clears the selection, the detail and its error together.
    val clearDetail = ClearDetailAction(selectedSessionId, sessionDetail, detailError)
    // The top bar has three cases. With no selection it shows the list bar with actions. With a
    // loaded detail and nothing loading it shows the detail bar. Otherwise it shows a bare bar
    // whose back button clears the detail.
    Scaffold(
        topBar = {
            val shown = sessionDetail.value
            if (selectedSessionId.value == null) SessionRecordsContent(onBack, showAdminView, selectedTab, records, scope, context, exporting,
                orgState, selectedMemberName, timeRangeFilter, showFilterSheet)()
            else if (shown != null && !detailLoading.value) SessionDetailTopBar(shown, clearDetail::invoke)
            else TopAppBar(
                title = { if (detailError.value != null) SessionRecordsScreenLambda4() else Text("") },
                navigationIcon = { androidx.compose.material3.IconButton(onClick = clearDetail::invoke, content = SessionRecordsScreenLambda5) },
                actions = { if (detailError.value != null) SessionDetailErrorContent(selectedSessionId, detailError) }
            )
        }
    ) { padding ->
        val detail = sessionDetail.value
        // The order of the branches matters: detailLoading is checked before the error and the
        // detail. While a new detail loads, the spinner shows even if an older sessionDetail is
        // still set.
        when {
            selectedSessionId.value == null -> SessionRecordsScreen12(orgState, isSuperAdmin, records, allRecords, error, loading,
                selectedSessionId, scope, backend, detailLoading, detailError, context, sessionDetail, showAdminView, selectedTab,
                selectedMemberName, timeRangeFilter, usersLoading, usersError, sessionUsers, showUsersDialog, hasMore, currentPage,
                sharedItems, sharedLoading, sharedError, cancelingShareId)(padding)
            // Drawn while a selected session's detail is being fetched.
            detailLoading.value -> SessionRecordsScreenLambda3(padding)
            detailError.value != null -> SessionRecordsScreenLambda10(detailError)(padding, androidx.compose.runtime.currentComposer, 0)
            // If a session is selected but has no loading flag, error or detail, no branch matches
            // and the body stays empty.
            detail != null -> SessionRecordDetail(detail, context, scope, backend, padding)
        }
    }
    // Composed after the Scaffold, so the dialog sits above it; dismissing only clears the flag.
    if (showUsersDialog.value) SessionUsersDialogContent(sessionUsers.value) { showUsersDialog.value = false }
    // Member choices come from all loaded records, not the filtered ones, with blank names dropped
    // and duplicates removed, so picking one member still lists the others. Dismiss and apply only
    // close the sheet, because member and range changes are written at once through the callbacks.
    if (showFilterSheet.value) FilterBottomSheetActions(allRecords.value.map { it.memberName }.filter { it.isNotBlank() }.distinct(),
        selectedMemberName.value, timeRangeFilter.value, { selectedMemberName.value = it }, TimeRangeFilterCallback(timeRangeFilter),
        { showFilterSheet.value = false }, FilterReset(selectedMemberName, timeRangeFilter, showFilterSheet), { showFilterSheet.value = false })()
}

/** Whether a record's creation time ("yyyy-MM-dd HH:mm") falls in the range's last days; an unreadable time stays. */
internal fun inTimeRange(record: SessionRecord, range: TimeRangeFilter): Boolean {
    // A range without a day count sets no limit.
    val days = range.days ?: return true
    // If the text cannot be parsed, the result is null and the record stays in the list rather
    // than being filtered out.
    val at = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).parse(record.createdAtStr) }.getOrNull()
        ?: return true
    // The cutoff is now minus days × 86,400,000 ms. For 7 days the cutoff is now − 604,800,000 ms,
    // and a record exactly at the cutoff passes because of >=.
    return at.time >= System.currentTimeMillis() - days * 86_400_000L
}

/** The filter sheet: member and time range (FilterBottomSheetContent), reset and apply. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FilterBottomSheet(
    memberNames: List<String>, selectedMember: String?, timeRange: TimeRangeFilter, onMemberChange: (String?) -> Unit,
    onTimeRangeChange: (TimeRangeFilter) -> Unit, onDismiss: () -> Unit, onReset: () -> Unit, onApply: () -> Unit
) {
    androidx.compose.material3.ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            // The member and time range pickers; their changes go straight to the callbacks, not
            // to a draft state.
            FilterBottomSheetContent(onMemberChange, memberNames, selectedMember, onTimeRangeChange, timeRange)()
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Reset and apply are both passed in from outside; the sheet holds no state of its
                // own.
                TextButton(onClick = onReset) { Text("重置") }
                TextButton(onClick = onApply) { Text("确定") }
            }
        }
    }
}

/** The records as cards; a tap loads the session's detail. */
internal fun LazyListScope.RecordsLazyList(
    records: MutableState<List<SessionRecord>>,
    selectedSessionId: MutableState<String?>,
    coroutineScope: CoroutineScope,
    backend: BackendMarker,
    loadingDetail: MutableState<Boolean>,
    detailError: MutableState<String?>,
    context: android.content.Context,
    selectedLocalSessionItem: MutableState<SessionDetail?>,
    remoteLoading: MutableState<Boolean>,
    error: MutableState<String?>? = null,
    selectedTab: MutableState<Int>? = null
) {
    // Items are keyed by sessionId. LazyColumn rejects duplicate keys, so the ids in the list must
    // be unique.
    items(records.value, key = { it.sessionId }) { record ->
        SessionRecordCard(record, SessionRecordsOpenDetail(record, selectedSessionId, coroutineScope, backend,
            loadingDetail, detailError, context, selectedLocalSessionItem))
    }
    // While remoteLoading is true, a spinner follows the last card as a separate item.
    if (remoteLoading.value) item { CircularProgressIndicator(Modifier.padding(16.dp)) }
}

/** One record of the list (the card that SessionRecordsItemContent and ItemContentLambda call). */
@Composable
internal fun SessionRecordCard(record: SessionRecord, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            // A blank scene name falls back to the default title.
            Text(record.sceneName.ifBlank { "沟通记录" }, style = MaterialTheme.typography.titleSmall)
            Text("${record.memberName} · ${record.messageCount} 条 · ${record.createdAtStr}", style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
internal fun FilterBar(selectedUser: String?, dateRangeFilter: TimeRangeFilter, onClearUser: () -> Unit, onClearDate: () -> Unit, onClearAll: () -> Unit) {
    // Only forwards to FilterBarContent with its arguments reordered.
    FilterBarContent(selectedUser, onClearUser, dateRangeFilter, onClearDate, onClearAll)()
}

/**
 * Clears only the member filter; the time range stays as it is.
 */
internal class ClearUserAction(private val selectedUser: MutableState<String?>) : () -> Unit {
    override fun invoke() { selectedUser.value = null }
}

/**
 * Clears both filters, putting the time range back to ALL.
 */
internal class ClearUserAndDateAction(private val selectedUser: MutableState<String?>, private val dateRangeFilter: MutableState<TimeRangeFilter>) : () -> Unit {
    override fun invoke() {
        selectedUser.value = null
        dateRangeFilter.value = TimeRangeFilter.ALL
    }
}

/** The next page of records, appended by [loadRecords]. */
internal fun loadMoreRecords(
    coroutineScope: CoroutineScope,
    backend: BackendMarker,
    currentPage: MutableState<Int>,
    allRecords: MutableState<List<SessionRecord>>,
    hasMore: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    isSuperAdmin: MutableState<Boolean>,
    selectedTab: MutableState<Int>,
    organizationState: State<OrgMembershipState>
) {
    // Asks for the page after currentPage, so after page 1 it requests page 2. Advancing
    // currentPage and setting hasMore are left to loadRecords.
    coroutineScope.launch {
        loadRecords(backend, currentPage.value + 1, loading, error, isSuperAdmin, selectedTab, organizationState, allRecords, currentPage, hasMore)
    }
}

/** The organisation's shared sessions; each can be opened or its share cancelled. */
@Composable
internal fun SharedItemsTab(
    sharedItems: List<OrgShareItem>,
    isLoading: Boolean,
    error: String?,
    cancelingShare: String?,
    onCancel: (String) -> Unit,
    onViewConversation: (OrgShareItem) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // The error appears above the content and does not replace it, so items loaded earlier
        // stay visible.
        if (error != null) with(SharedItemsTabErrorContent(error)) { invoke() }
        when {
            // The spinner shows only when nothing is loaded yet. A refresh over existing items
            // keeps the list visible.
            isLoading && sharedItems.isEmpty() -> Box(Modifier.fillMaxWidth().padding(32.dp)) { CircularProgressIndicator() }
            sharedItems.isEmpty() -> Text("暂无分享", Modifier.padding(32.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            else -> LazyColumn(contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(sharedItems, key = { it.shareId }) { item ->
                    Column {
                        SharedItemCard(item, SharedItemClickAction(onViewConversation, item))
                        // Only the share that is being cancelled has its button disabled; the
                        // other rows can still be cancelled.
                        TextButton(onClick = { onCancel(item.shareId) }, enabled = cancelingShare != item.shareId) { Text("取消分享") }
                    }
                }
            }
        }
    }
}

@Composable
internal fun SharedItemCard(item: OrgShareItem, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) { with(SharedItemCardContent(item)) { invoke() } }
}

/** One row of the backend's session list. */
internal fun sessionToRecord(m: Map<String, Any?>): SessionRecord = SessionRecord(
    m["sessionId"]?.toString() ?: m["id"]?.toString().orEmpty(),
    m["sceneName"]?.toString().orEmpty(),
    m["creatorName"]?.toString() ?: m["memberName"]?.toString().orEmpty(),
    (m["messageCount"] as? Number)?.toInt() ?: 0,
    (m["durationSeconds"] as? Number)?.toInt() ?: 0,
    m["createdAtStr"]?.toString().orEmpty(),
    m["status"]?.toString().orEmpty()
)

/** The backend's session detail (fields, messages, report). */
@Suppress("UNCHECKED_CAST")
internal fun parseDetail(m: Map<String, Any>): SessionDetail {
    // A missing or null key becomes "".
    fun s(key: String) = m[key]?.toString().orEmpty()
    // The report is optional. If it is missing or not a map it becomes empty, so its content and
    // reportType become an empty map and "".
    val report = m["report"] as? Map<String, Any?> ?: emptyMap()
    // The arguments are positional, so their order must match SessionDetail's constructor. A count
    // that is not a Number becomes 0, and a messages value that is not a list becomes empty.
    return SessionDetail(s("sceneName"), s("creatorName"), (m["messageCount"] as? Number)?.toInt() ?: 0,
        (m["durationSeconds"] as? Number)?.toInt() ?: 0, s("createdAtStr"), s("sessionId"), m["messages"] as? List<Any?> ?: emptyList<Any?>(),
        report["content"] as? Map<String, Any?> ?: emptyMap<String, Any?>(), report["reportType"]?.toString().orEmpty(),
        s("respondentName"), s("respondentPhone"), s("respondentAddress"), s("respondentAge"), s("respondentPosition"),
        s("respondentGender"), s("respondentDepartment"), s("visitPurpose"), s("learningMode"), s("sessionType"),
        m["confirmedRoles"] as? Map<String, Any?> ?: emptyMap<String, Any?>())
}

/** The members in the upload-status dialog: how many have uploaded records, then each member's count. */
@Composable
internal fun SessionUsersList(users: List<SessionUserInfo>) {
    Column {
        // Counts users with and without records. For 5 users of whom 3 have records, it passes (3,
        // 2).
        SessionUsersCardContent(users.count { it.hasRecords }, users.count { !it.hasRecords })
        // The height is capped at 360 dp so a long member list scrolls inside the dialog instead
        // of stretching it.
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
            items(users, key = { it.userId }) { u ->
                Column(Modifier.padding(vertical = 6.dp)) {
                    Text(u.memberName, style = MaterialTheme.typography.bodyMedium)
                    // Count and last activity appear only for users who have records; the rest get
                    // the "not uploaded" label.
                    Text(if (u.hasRecords) "${u.sessionCount} 条记录 · ${u.lastActiveAtStr}" else "未上传",
                        style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
